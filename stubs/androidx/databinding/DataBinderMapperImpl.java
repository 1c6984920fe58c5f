// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// generates for the app: it registers the app's root mappers, whose dependencies bring in the
// mappers of every module. The split app's root (app.main) comes first, as the start reaches its
// screens; the com.brirenia.elsadex root serves the layouts only its tree knows, and the shared ones
// to callers that keep its binding class (DataBindingUtil.forCaller). They are loaded by
// name, so the runtime does not depend on every binding class compiling.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("app.main.DataBinderMapperImpl");
        addMapper("com.brirenia.elsadex.DataBinderMapperImpl");
    }

    private void addMapper(String className) {
        try {
            addMapper((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            android.util.Log.w("DataBinding", "no mapper " + className, e);
        }
    }
}
