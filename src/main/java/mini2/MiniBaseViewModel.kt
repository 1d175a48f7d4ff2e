/*
 * Subclasses BaseViewModel without adding any members.
 */
package mini2

import model.BaseViewModel

class MiniBaseViewModel : BaseViewModel()
