/*
 * An empty subclass of BaseViewModel that adds no members of its own.
 */
package app.pointrequest

import model.BaseViewModel

class PointRequestBase: BaseViewModel()
