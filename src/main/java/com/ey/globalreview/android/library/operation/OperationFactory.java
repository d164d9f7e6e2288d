package com.ey.globalreview.android.library.operation;

import dagger.ObjectGraph;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds operations from the graph, so each comes with its dependencies injected.
 */
@Singleton
public class OperationFactory {
    private final ObjectGraph _graph;

    @Inject
    public OperationFactory(ObjectGraph graph) {
        _graph = graph;
    }

    public <T extends Operation<?>> T createOperation(Class<T> operationClass) {
        T operation = _graph.get(operationClass);
        operation.postConstruct();
        return operation;
    }
}
