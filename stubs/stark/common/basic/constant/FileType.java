// Stand-in for the stark framework's FileType (the framework is not served): kinds of files the
// transfer carries.
package stark.common.basic.constant;

public enum FileType {
    IMAGE,
    VIDEO,
    AUDIO,
    APK
}
