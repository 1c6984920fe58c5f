// Stand-in for the BR class that the data-binding compiler generates (not run here): the ids
// of the layout variables this package names, numbered as the app module numbers them
// (com.brirenia.elsadex.DataBinderMapperImpl.BrIdNameMap), so every module agrees; 0 is "all".
package app.module.binding.ids;

public class BR {
    public static final int deviceInfo = 56;
    public static final int showLineFlag = 58;
}
