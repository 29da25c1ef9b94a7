/** Stand-in for Luban's filter: false leaves the picture as it is. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
