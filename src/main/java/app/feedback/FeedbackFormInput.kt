package app.feedback

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so a caller sets only the fields its form sends and leaves
 * the rest at that default. Near-duplicate pairs such as name and firstAndLastName, phone and
 * phoneNumber, city and cityName, or cadastralNumber and plotCadastralNumber are separate
 * properties, and nothing here copies one into the other. contractorCommercialProposal alone
 * carries JSONB rather than String.
 */
data class FeedbackFormInput(
  val name: Optional<String?> = Optional.Absent,
  val firstAndLastName: Optional<String?> = Optional.Absent,
  val relatedObject: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val vacancyDepartment: Optional<String?> = Optional.Absent,
  val vacancyStudyStatus: Optional<List<String?>?> = Optional.Absent,
  val coveringLetter: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val plotCadastralNumber: Optional<String?> = Optional.Absent,
  val cadastralNumber: Optional<String?> = Optional.Absent,
  val yourPlotAssessment: Optional<String?> = Optional.Absent,
  val contractorWorkTypes: Optional<String?> = Optional.Absent,
  val contractorCommercialProposal: Optional<JSONB?> = Optional.Absent,
  val aboutContractor: Optional<String?> = Optional.Absent,
  val massMediaName: Optional<String?> = Optional.Absent,
  val mediaName: Optional<String?> = Optional.Absent,
  val question: Optional<String?> = Optional.Absent,
  val lotBookingPeriod: Optional<String?> = Optional.Absent,
  val customerActor: Optional<String?> = Optional.Absent,
  val message: Optional<String?> = Optional.Absent,
  val projectSlug: Optional<String?> = Optional.Absent,
  val timezoneUser: Optional<String?> = Optional.Absent,
  val jobTitle: Optional<String?> = Optional.Absent,
  val officeId: Optional<String?> = Optional.Absent,
  val realtyType: Optional<String?> = Optional.Absent,
  val interval: Optional<String?> = Optional.Absent,
  val propertyType: Optional<String?> = Optional.Absent,
  val property: Optional<String?> = Optional.Absent,
  val position: Optional<String?> = Optional.Absent,
  val text: Optional<String?> = Optional.Absent,
  val comment: Optional<String?> = Optional.Absent,
  val form: Optional<Int?> = Optional.Absent,
  val propertyId: Optional<String?> = Optional.Absent,
  val cityName: Optional<String?> = Optional.Absent,
  val agencyName: Optional<String?> = Optional.Absent,
  val typeOfJob: Optional<String?> = Optional.Absent,
  val aboutCompany: Optional<String?> = Optional.Absent,
  val block: Optional<Int?> = Optional.Absent,
  val applicant: Optional<String?> = Optional.Absent,
  val callBackTime: Optional<String?> = Optional.Absent,
  val callBackDate: Optional<String?> = Optional.Absent,
  val amoInfo: Optional<String?> = Optional.Absent,
  val fromUrl: Optional<String?> = Optional.Absent,
  val subdomain: Optional<String?> = Optional.Absent,
  val price: Optional<String?> = Optional.Absent,
  val paymentMethod: Optional<String?> = Optional.Absent,
  val flatUrl: Optional<String?> = Optional.Absent
)
