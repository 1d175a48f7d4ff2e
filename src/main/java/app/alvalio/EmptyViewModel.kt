package app.alvalio

import model.BaseViewModel

//空的通用ViewModel
class EmptyViewModel:BaseViewModel(){
}
