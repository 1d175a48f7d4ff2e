/*
 * Process-wide holder of a floating window's position and two hidden flags, read and written
 * through plain accessors; the position starts at -1 until set.
 */
package app.audio.tracking

object FloatWindowState {
  private var position: Int = -1
  private var hidden: Boolean = false
  private var barHidden: Boolean = false

  fun getPosition(): Int {
    return position
  }
  
  fun isHidden(): Boolean {
    return hidden
  }
  
  fun isBarHidden(): Boolean {
    return barHidden
  }
  
  fun setHidden(value: Boolean) {
    hidden = value
  }
  
  fun setBarHidden(value: Boolean) {
    barHidden = value
  }
  
  fun setPosition(value: Int) {
    position = value
  }
}
