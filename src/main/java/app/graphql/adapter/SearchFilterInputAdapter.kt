package app.graphql.adapter

import app.graphql.queries.FlatsCountV2Query

/**
 * Writes only the filter fields whose value is a K3.C_2.c_2, in the fixed order below. Any other
 * value leaves out both key and value, so a query with no such field writes no keys.
 */
object SearchFilterInputAdapter : K3.b_2<FlatsCountV2Query> {
    // Variables are only written, never read back
    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): FlatsCountV2Query {
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: FlatsCountV2Query
    ) {
        if (value.type is K3.C_2.c_2) {
            writer.G("type")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.type)
        }
        if (value.fullFinalPriceMin is K3.C_2.c_2) {
            writer.G("fullFinalPriceMin")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.fullFinalPriceMin)
        }
        if (value.fullFinalPriceMax is K3.C_2.c_2) {
            writer.G("fullFinalPriceMax")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.fullFinalPriceMax)
        }
        if (value.areaMin is K3.C_2.c_2) {
            writer.G("areaMin")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.areaMin)
        }
        if (value.areaMax is K3.C_2.c_2) {
            writer.G("areaMax")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.areaMax)
        }
        if (value.floorMin is K3.C_2.c_2) {
            writer.G("floorMin")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.floorMin)
        }
        if (value.floorMax is K3.C_2.c_2) {
            writer.G("floorMax")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.floorMax)
        }
        // From here on, completionDate, building, project, rooms, features, specialOffers,
        // statuses, section and andSpecialOffers share a longer adapter chain than type, prices,
        // areas, floors and city.
        if (value.completionDate is K3.C_2.c_2) {
            writer.G("completionDate")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.completionDate)
        }
        if (value.building is K3.C_2.c_2) {
            writer.G("building")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.building)
        }
        if (value.project is K3.C_2.c_2) {
            writer.G("project")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.project)
        }
        if (value.rooms is K3.C_2.c_2) {
            writer.G("rooms")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.rooms)
        }
        if (value.city is K3.C_2.c_2) {
            writer.G("city")
            K3.d_2.e(K3.d_2.i).d(writer, customScalarAdapters, value.city)
        }
        if (value.features is K3.C_2.c_2) {
            writer.G("features")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.features)
        }
        if (value.specialOffers is K3.C_2.c_2) {
            writer.G("specialOffers")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.specialOffers)
        }
        if (value.statuses is K3.C_2.c_2) {
            writer.G("statuses")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.statuses)
        }
        if (value.section is K3.C_2.c_2) {
            writer.G("section")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.section)
        }
        // andSpecialOffers is a separate key from specialOffers, and both may be written in one
        // call.
        if (value.andSpecialOffers is K3.C_2.c_2) {
            writer.G("andSpecialOffers")
            K3.d_2.e(K3.d_2.b(K3.d_2.a(K3.d_2.i))).d(writer, customScalarAdapters, value.andSpecialOffers)
        }
    }
}
