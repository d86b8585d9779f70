package app.callbacks3

/**
 * Where [FragmentNavigator.navigate] shows a fragment (the Java files' Navigator): [NoOpNavigator], pushed onto the
 * host's own container (the default); [BottomSheetArgs]; or [NoOpNavigatorAlt], pushed onto the selected tab of MainActivity.
 */
interface NavigationMode

/** Shown in a bottom sheet; a new sheet is opened when none is shown or openNew is set. */
typealias BottomSheetMode = BottomSheetArgs

/** Options of a modal presentation (a bottom sheet). */
typealias ModalOptions = BottomSheetArgs

/** The navigator of a host fragment, under the name several callers use. */
typealias Navigator = FragmentNavigator

/** The bottom-sheet mode under the other names callers use. */
typealias NavigationOptions = BottomSheetArgs
typealias PresentOptions = BottomSheetArgs
