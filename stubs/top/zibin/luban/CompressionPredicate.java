// Stand-in for Luban (top.zibin.luban.CompressionPredicate, not served): which paths to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
