// Compile stand-in for a library internal that only unreachable code reaches (datatransport event metadata row).
package persistence;

public class Metadata {
    public String name;
    public String value;

    public Metadata(String name, String value) {
    }
}
