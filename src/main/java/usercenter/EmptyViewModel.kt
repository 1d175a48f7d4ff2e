/*
 * A view model adding no members beyond what BaseViewModel provides.
 */
package usercenter

import model.BaseViewModel

class EmptyViewModel : BaseViewModel()
