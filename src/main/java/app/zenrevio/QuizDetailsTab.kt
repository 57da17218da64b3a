package app.zenrevio

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import quiz.QuizFragment

class QuizDetailsTab(private val id: Int) : FragmentScreen() {
    /**
     * The quiz id is forwarded unchanged to each new QuizFragment.
     */
    override fun createContentFragment(): Fragment {
        return QuizFragment.newInstance(id)
    }
}
