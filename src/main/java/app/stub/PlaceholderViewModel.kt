package app.stub

import model.BaseViewModel

// 空的通用ViewModel
class PlaceholderViewModel : BaseViewModel()
