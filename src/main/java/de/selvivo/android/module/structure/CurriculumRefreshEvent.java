/*
 * Holds a scope name and a numeric scope id, fixed at construction and read back only through
 * getters.
 */
package de.selvivo.android.module.structure;

public class CurriculumRefreshEvent {

    private String scope;
    private long   scopeId;

    public CurriculumRefreshEvent(String scope, long scopeId) {
        this.scope = scope;
        this.scopeId = scopeId;
    }

    public String getScope() {
        return scope;
    }

    public long getScopeId() {
        return scopeId;
    }
}
