// Replacement of the LitePal library (org.litepal): a query with an ORDER BY clause.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private final String orderBy;

    ClusterQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    /** All rows of the class's table in this order, e.g. "pushtime desc". */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, orderBy);
    }
}
