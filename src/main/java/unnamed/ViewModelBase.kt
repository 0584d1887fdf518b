package unnamed

/** androidx.lifecycle.ViewModel under another name. */
open class ViewModelBase : androidx.lifecycle.ViewModel()
