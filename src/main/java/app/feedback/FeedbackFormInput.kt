package app.feedback

import K3.C_2

/**
 * Every field defaults to C_2.a_2.b, so a caller sets only the fields its form sends and leaves
 * the rest at that default. Near-duplicate pairs such as name and firstAndLastName, phone and
 * phoneNumber, city and cityName, or cadastralNumber and plotCadastralNumber are separate
 * properties, and nothing here copies one into the other. contractorCommercialProposal alone
 * carries JSONB rather than String.
 */
data class FeedbackFormInput(
  val name: C_2<String?> = C_2.a_2.b,
  val firstAndLastName: C_2<String?> = C_2.a_2.b,
  val relatedObject: C_2<String?> = C_2.a_2.b,
  val phoneNumber: C_2<String?> = C_2.a_2.b,
  val phone: C_2<String?> = C_2.a_2.b,
  val city: C_2<String?> = C_2.a_2.b,
  val vacancyDepartment: C_2<String?> = C_2.a_2.b,
  val vacancyStudyStatus: C_2<String?> = C_2.a_2.b,
  val coveringLetter: C_2<String?> = C_2.a_2.b,
  val email: C_2<String?> = C_2.a_2.b,
  val plotCadastralNumber: C_2<String?> = C_2.a_2.b,
  val cadastralNumber: C_2<String?> = C_2.a_2.b,
  val yourPlotAssessment: C_2<String?> = C_2.a_2.b,
  val contractorWorkTypes: C_2<String?> = C_2.a_2.b,
  val contractorCommercialProposal: C_2<JSONB?> = C_2.a_2.b,
  val aboutContractor: C_2<String?> = C_2.a_2.b,
  val massMediaName: C_2<String?> = C_2.a_2.b,
  val mediaName: C_2<String?> = C_2.a_2.b,
  val question: C_2<String?> = C_2.a_2.b,
  val lotBookingPeriod: C_2<String?> = C_2.a_2.b,
  val customerActor: C_2<String?> = C_2.a_2.b,
  val message: C_2<String?> = C_2.a_2.b,
  val projectSlug: C_2<String?> = C_2.a_2.b,
  val timezoneUser: C_2<String?> = C_2.a_2.b,
  val jobTitle: C_2<String?> = C_2.a_2.b,
  val officeId: C_2<String?> = C_2.a_2.b,
  val realtyType: C_2<String?> = C_2.a_2.b,
  val interval: C_2<String?> = C_2.a_2.b,
  val propertyType: C_2<String?> = C_2.a_2.b,
  val property: C_2<String?> = C_2.a_2.b,
  val position: C_2<String?> = C_2.a_2.b,
  val text: C_2<String?> = C_2.a_2.b,
  val comment: C_2<String?> = C_2.a_2.b,
  val form: C_2<String?> = C_2.a_2.b,
  val propertyId: C_2<String?> = C_2.a_2.b,
  val cityName: C_2<String?> = C_2.a_2.b,
  val agencyName: C_2<String?> = C_2.a_2.b,
  val typeOfJob: C_2<String?> = C_2.a_2.b,
  val aboutCompany: C_2<String?> = C_2.a_2.b,
  val block: C_2<String?> = C_2.a_2.b,
  val applicant: C_2<String?> = C_2.a_2.b,
  val callBackTime: C_2<String?> = C_2.a_2.b,
  val callBackDate: C_2<String?> = C_2.a_2.b,
  val amoInfo: C_2<String?> = C_2.a_2.b,
  val fromUrl: C_2<String?> = C_2.a_2.b,
  val subdomain: C_2<String?> = C_2.a_2.b,
  val price: C_2<String?> = C_2.a_2.b,
  val paymentMethod: C_2<String?> = C_2.a_2.b,
  val flatUrl: C_2<String?> = C_2.a_2.b
)
