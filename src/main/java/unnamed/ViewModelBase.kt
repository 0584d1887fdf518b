package unnamed

/** androidx.lifecycle.ViewModel under the decompiled name. */
open class ViewModelBase : androidx.lifecycle.ViewModel()
