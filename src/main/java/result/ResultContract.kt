package result

import androidx.activity.result.contract.ActivityResultContracts

/** Starts an activity and answers with its result. */
typealias ResultContract = ActivityResultContracts.StartActivityForResult
