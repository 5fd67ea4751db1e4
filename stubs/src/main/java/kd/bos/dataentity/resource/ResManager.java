// Stand-in for the host platform's class of the same name: gives the text itself, with no
// translations.
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String project, Object... args) {
        return text;
    }
}
