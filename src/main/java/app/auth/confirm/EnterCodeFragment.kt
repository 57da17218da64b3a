/*
 * Shows the code-entry screen for a phone number passed in the arguments, and offers to fill the
 * code from an incoming SMS through the SMS User Consent API. onCreate registers a receiver for
 * the retrieved-SMS broadcast and starts a consent request. When a message arrives, the receiver
 * launches the consent intent. If the user approves, the whole message text goes to the view
 * model. onDestroy unregisters the receiver, so registering and removing it follow the fragment's
 * lifecycle.
 */
package app.auth.confirm

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.logging.Logger
import app.uikit.BaseComposeFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EnterCodeFragment : BaseComposeFragment() {
    /**
     * The view model gets the number stored under "phone_number", which newInstance sets;
     * requireArguments throws if the fragment has no arguments.
     */
    private val viewModel by viewModel<PhoneConfirmViewModel> {
        parametersOf(requireArguments().getString("phone_number"))
    }
    /**
     * Registered as a field so it exists before the fragment is created, as the activity result
     * API requires.
     */
    private val consentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onConsentResult(it) }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras;
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only SUCCESS and TIMEOUT are acted on; any other status code is ignored.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> try {
                        // This intent shows the system prompt asking the user to share the
                        // message, and its result arrives in onConsentResult.
                        consentLauncher.launch(extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) as Intent)
                    } catch (e: ActivityNotFoundException) {
                        Logger.logException(e)
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        Logger.logWarning("EnterCodeFragment Time out occurred, handle the error.")
                    }
                }
            }
        }
    }

    private fun registerSmsReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From Android 13, dynamically registered receivers must say whether they are exported;
        // this one is exported because Play services sends the broadcast, and SEND_PERMISSION
        // limits who may send it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }

        val client = SmsRetriever.getClient(requireActivity())

        // A null sender accepts a matching message from any number.
        client.startSmsUserConsent(null)
    }

    private fun onConsentResult(activityResult: ActivityResult) {
        val message: String? =
            activityResult.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

        // The whole SMS text is passed on, not just an extracted code.
        if (activityResult.resultCode == Activity.RESULT_OK && message != null) {
            viewModel.onCodeTyped(message)
        } else {
            Logger.logInfo("EnterCodeFragment consent denied")
        }
    }

    private fun unregisterSmsReceiver() {
        requireActivity().unregisterReceiver(smsReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSmsReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the same activity that registerSmsReceiver used in onCreate.
        unregisterSmsReceiver()
    }

    @Composable
    override fun BindUi() {
        enterCodeScreen(viewModel = viewModel)
    }

    companion object {
        fun newInstance(phoneNumber: String): Fragment =
            EnterCodeFragment().withArguments("phone_number" to phoneNumber)
    }
}
