/*
 * Bundles two analysis lists, one of ByKnowledge entries and one of ByQuestion entries; both start
 * null and are filled only through the setters or by deserialisation.
 */
package com.renvira.applibrary.http.bean;

import java.util.List;

public class ByAnalysis {
    private List<ByKnowledge> byKnowledges;
    private List<ByQuestion> byQuestions;

    public List<ByKnowledge> getByKnowledges() {
        return byKnowledges;
    }

    public void setByKnowledges(List<ByKnowledge> byKnowledges) {
        this.byKnowledges = byKnowledges;
    }

    public List<ByQuestion> getByQuestions() {
        return byQuestions;
    }

    public void setByQuestions(List<ByQuestion> byQuestions) {
        this.byQuestions = byQuestions;
    }
}
