/*
 * Supplies the main page's tabs as a list of BottomNavigationItem.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

/** Builds the main page's tabs; the app registers one for ServiceLoader. */
interface MainComposableFactory {
    fun navigationItems(): List<BottomNavigationItem>
}
