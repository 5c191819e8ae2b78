// Stand-in for Bazaarvoice's ReviewsRequest: one product's reviews with sorts, filters, limit and offset.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewsRequest {
    final String productId;
    final int limit;
    final int offset;
    /**
     * This stub's display never reads these parameters, unlike the Bazaarvoice SDK, which sends
     * them with the request.
     */
    final Map<String, String> displayParameters;
    final List<Object[]> sorts;
    final List<Object[]> filters;

    private ReviewsRequest(Builder builder) {
        productId = builder.productId;
        limit = builder.limit;
        offset = builder.offset;
        displayParameters = builder.displayParameters;
        sorts = builder.sorts;
        filters = builder.filters;
    }

    public static class Builder {
        private final String productId;
        private final int limit;
        private final int offset;
        private final Map<String, String> displayParameters = new LinkedHashMap<>();
        private final List<Object[]> sorts = new ArrayList<>();
        private final List<Object[]> filters = new ArrayList<>();

        public Builder(String productId, int limit, int offset) {
            this.productId = productId;
            this.limit = limit;
            this.offset = offset;
        }

        public Builder addCustomDisplayParameter(String name, String value) {
            displayParameters.put(name, value);
            return this;
        }

        public Builder addSort(ReviewOptions.Sort sort, SortOrder order) {
            sorts.add(new Object[]{sort, order});
            return this;
        }

        public Builder addFilter(ReviewOptions.Filter filter, EqualityOperator operator, List<String> values) {
            filters.add(new Object[]{filter, operator, values});
            return this;
        }

        public ReviewsRequest build() {
            return new ReviewsRequest(this);
        }
    }
}
