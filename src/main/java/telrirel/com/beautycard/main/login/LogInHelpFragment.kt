/*
 * A static help screen that only inflates its layout.
 */
package telrirel.com.beautycard.main.login

import androidx.fragment.app.Fragment
import telrirel.com.beautycard.R

class LogInHelpFragment : Fragment(R.layout.fragment_log_in_help)
