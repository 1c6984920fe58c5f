// Stand-in for the BR class that the data-binding compiler generates (not run here): the ids
// of the layout variables this package names, numbered as the app module numbers them
// (com.brirenia.elsadex.DataBinderMapperImpl.BrIdNameMap), so every module agrees; 0 is "all".
package app.settings.binding.variables;

public class BR {
    public static final int account = 1;
    public static final int authChecked = 54;
}
