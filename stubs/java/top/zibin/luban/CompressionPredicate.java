// Stand-in for Luban (top.zibin.luban): only the members this app calls.
package top.zibin.luban;

/**
 * Decides whether a file should be compressed at all.
 */
public interface CompressionPredicate {

    /**
     * @return true to compress the file at path, false to hand it back as it is
     */
    boolean apply(String path);
}
