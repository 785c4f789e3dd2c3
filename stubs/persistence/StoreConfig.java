// Compile stand-in for a library internal that only unreachable code reaches (datatransport EventStoreConfig).
package persistence;

public class StoreConfig {
    public int loadBatchSize;
}
