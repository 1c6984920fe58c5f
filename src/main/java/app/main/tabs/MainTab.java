/*
 * Lists the home screen tabs that MainTabAdapter turns into pager pages.
 */
package app.main.tabs;

/*
 * Description: 主页tab类型
 **/
public enum MainTab {
    OVERVIEW,
    ACTIVITY,
    DEVICE,
    TRAIN,
    WEIGHT,
    SETUP
}
