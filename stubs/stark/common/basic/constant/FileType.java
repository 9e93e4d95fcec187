// Stand-in for the maker's file kind constants (not served).
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO
}
