package listeners;

import photofilter.FilterEffect;

/**
 * Filter-strip callback of the two editors: FilterAdapter's rows report the chosen filter.
 */
public interface FilterSelectListener {
    void onFilterSelected(FilterEffect filterEffect);
}
