package adapters

import K3.C_2
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.feedback.FeedbackFormInput

/**
 * The strings passed to G are written verbatim as field names, so renaming a Kotlin property must
 * not change them.
 */
object ApplicationInputAdapter : b_2<FeedbackFormInput> {
  /**
   * This adapter only serializes FeedbackFormInput; reading always throws IllegalStateException
   * instead of building a value.
   */
  override fun b(reader: f_2, customScalarAdapters: o_2): FeedbackFormInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes each field as a name followed by its value, in the fixed order of the checks below. A
   * field is emitted only when it is a C_2.c_2. Any other instance is skipped entirely, so neither
   * its name nor a value appears. If no field is a C_2.c_2, nothing is written.
   */
  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: FeedbackFormInput
  ) {
    // G writes the field name and must come directly before that field's value. Every branch below
    // keeps this pairing.
    if (value.name is C_2.c_2) {
      writer.G("name")
      // Most fields share the d_2.e(d_2.i) chain. Only vacancyStudyStatus, form and block use a
      // different one.
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.name)
    }
    if (value.firstAndLastName is C_2.c_2) {
      writer.G("firstAndLastName")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.firstAndLastName)
    }
    if (value.relatedObject is C_2.c_2) {
      writer.G("relatedObject")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.relatedObject)
    }
    if (value.phoneNumber is C_2.c_2) {
      writer.G("phoneNumber")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.phone is C_2.c_2) {
      writer.G("phone")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.phone)
    }
    if (value.city is C_2.c_2) {
      writer.G("city")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.city)
    }
    if (value.vacancyDepartment is C_2.c_2) {
      writer.G("vacancyDepartment")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.vacancyDepartment)
    }
    if (value.vacancyStudyStatus is C_2.c_2) {
      writer.G("vacancyStudyStatus")
      // vacancyStudyStatus alone wraps d_2.i in d_2.a and then d_2.b inside d_2.e. This chain has
      // to match the declared type of that property, so change both together.
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.vacancyStudyStatus)
    }
    if (value.coveringLetter is C_2.c_2) {
      writer.G("coveringLetter")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.coveringLetter)
    }
    if (value.email is C_2.c_2) {
      writer.G("email")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.email)
    }
    if (value.plotCadastralNumber is C_2.c_2) {
      writer.G("plotCadastralNumber")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.plotCadastralNumber)
    }
    if (value.cadastralNumber is C_2.c_2) {
      writer.G("cadastralNumber")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.cadastralNumber)
    }
    if (value.yourPlotAssessment is C_2.c_2) {
      writer.G("yourPlotAssessment")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.yourPlotAssessment)
    }
    if (value.contractorWorkTypes is C_2.c_2) {
      writer.G("contractorWorkTypes")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.contractorWorkTypes)
    }
    if (value.contractorCommercialProposal is C_2.c_2) {
      writer.G("contractorCommercialProposal")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.contractorCommercialProposal)
    }
    if (value.aboutContractor is C_2.c_2) {
      writer.G("aboutContractor")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.aboutContractor)
    }
    if (value.massMediaName is C_2.c_2) {
      writer.G("massMediaName")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.massMediaName)
    }
    if (value.mediaName is C_2.c_2) {
      writer.G("mediaName")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.mediaName)
    }
    if (value.question is C_2.c_2) {
      writer.G("question")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.question)
    }
    if (value.lotBookingPeriod is C_2.c_2) {
      writer.G("lotBookingPeriod")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.lotBookingPeriod)
    }
    if (value.customerActor is C_2.c_2) {
      writer.G("customerActor")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.customerActor)
    }
    if (value.message is C_2.c_2) {
      writer.G("message")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.message)
    }
    if (value.projectSlug is C_2.c_2) {
      writer.G("projectSlug")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.projectSlug)
    }
    if (value.timezoneUser is C_2.c_2) {
      writer.G("timezoneUser")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.timezoneUser)
    }
    if (value.jobTitle is C_2.c_2) {
      writer.G("jobTitle")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.jobTitle)
    }
    if (value.officeId is C_2.c_2) {
      writer.G("officeId")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.officeId)
    }
    if (value.realtyType is C_2.c_2) {
      writer.G("realtyType")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.realtyType)
    }
    if (value.interval is C_2.c_2) {
      writer.G("interval")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.interval)
    }
    if (value.propertyType is C_2.c_2) {
      writer.G("propertyType")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.propertyType)
    }
    if (value.property is C_2.c_2) {
      writer.G("property")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.property)
    }
    if (value.position is C_2.c_2) {
      writer.G("position")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.position)
    }
    if (value.text is C_2.c_2) {
      writer.G("text")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.text)
    }
    if (value.comment is C_2.c_2) {
      writer.G("comment")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.comment)
    }
    if (value.form is C_2.c_2) {
      writer.G("form")
      // form uses d_2.k rather than d_2.i, as block does. The adapter has to match the type held
      // by the field.
      d_2.e(d_2.k).d(writer, customScalarAdapters, value.form)
    }
    if (value.propertyId is C_2.c_2) {
      writer.G("propertyId")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.propertyId)
    }
    if (value.cityName is C_2.c_2) {
      writer.G("cityName")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.cityName)
    }
    if (value.agencyName is C_2.c_2) {
      writer.G("agencyName")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.agencyName)
    }
    if (value.typeOfJob is C_2.c_2) {
      writer.G("typeOfJob")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.typeOfJob)
    }
    if (value.aboutCompany is C_2.c_2) {
      writer.G("aboutCompany")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.aboutCompany)
    }
    if (value.block is C_2.c_2) {
      writer.G("block")
      // block shares d_2.k with form. The other fields go through d_2.i.
      d_2.e(d_2.k).d(writer, customScalarAdapters, value.block)
    }
    if (value.applicant is C_2.c_2) {
      writer.G("applicant")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.applicant)
    }
    if (value.callBackTime is C_2.c_2) {
      writer.G("callBackTime")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.callBackTime)
    }
    if (value.callBackDate is C_2.c_2) {
      writer.G("callBackDate")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.callBackDate)
    }
    if (value.amoInfo is C_2.c_2) {
      writer.G("amoInfo")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.amoInfo)
    }
    if (value.fromUrl is C_2.c_2) {
      writer.G("fromUrl")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.fromUrl)
    }
    if (value.subdomain is C_2.c_2) {
      writer.G("subdomain")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.subdomain)
    }
    if (value.price is C_2.c_2) {
      writer.G("price")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.price)
    }
    if (value.paymentMethod is C_2.c_2) {
      writer.G("paymentMethod")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.paymentMethod)
    }
    if (value.flatUrl is C_2.c_2) {
      writer.G("flatUrl")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.flatUrl)
    }
  }
}
