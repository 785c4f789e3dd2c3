/*
 * Maps each Priority to a fixed int code and back: DEFAULT 0, VERY_LOW 1, HIGHEST 2. The static
 * block fills the forward HashMap and then builds the reverse SparseArray from it, so both lookups
 * agree. An unmapped Priority throws IllegalStateException, and an unknown int throws
 * IllegalArgumentException.
 */
package priority;

import transport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
  public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
  public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

  public static int priorityToValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    if (value != null) return value.intValue();
    throw new IllegalStateException(
        "PriorityMapping is missing known Priority value " + priority);
  }

  /**
   * For example, valueToPriority(2) returns HIGHEST and valueToPriority(5) throws.
   */
  public static Priority valueToPriority(int value) {
    Priority priority = priorityByValue.get(value);
    if (priority != null) return priority;
    throw new IllegalArgumentException(
        com.google.android.gms.internal.ads.a_2.d(value, "Unknown Priority for value "));
  }

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);
    for (Priority priority : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }
}
