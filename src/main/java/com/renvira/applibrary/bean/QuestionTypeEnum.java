/*
 * Maps one-letter question type codes to display labels. It supports looking up a label by code,
 * listing every label in declaration order, and checking for the code "F".
 */
package com.renvira.applibrary.bean;

//SINGLE_CHOICE(单选),MULTIPLE_CHOICE(多选),CHART(图表),COMPUTATIONAL(计算),ENTRY_PROBLEM(业务题目),TRUE_OR_FALSE(判断)
//SHORT_ANSWER_QUESTIONS(简答),INDEFINITE_CHOICE(不定项选择)
public enum QuestionTypeEnum {

    SINGLE_CHOICE("S","单选题"),MULTIPLE_CHOICE("M","多选题"),CHART("H","图表题"),COMPUTATIONAL("I","计算题"),
    ENTRY_PROBLEM("F","业务题"),TRUE_OR_FALSE("P","判断题"),SHORT_ANSWER_QUESTIONS("J","简答题"),
    INDEFINITE_CHOICE("N","不定项选择题"),CASE_ANALYSE("L","案例分析题"),EXPERIMENTAL_DESIGN("E","实验设计题"),
    CONCEPT("G","概念题"),ESSAY("D","论述题");

    private String type;
    private String value;

    QuestionTypeEnum(String type, String value){
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static String getValueByType(String type){
        for(QuestionTypeEnum questionTypeEnum:QuestionTypeEnum.values()){
            // equals is called on the constant's code, so a null argument finds no match instead
            // of throwing. An unmatched code such as "X" returns the fixed fallback label. The
            // field is read directly, so a setType change affects this lookup.
            if(questionTypeEnum.type.equals(type)){
                return questionTypeEnum.value;
            }
        }
        return "其它";
    }

    public static String[] getWholeList(){
        // The array is sized to all twelve constants and filled in declaration order, so res[0]
        // holds SINGLE_CHOICE's label.
        String[] res =new String[QuestionTypeEnum.values().length];
        int index = 0;
        for(QuestionTypeEnum questionTypeEnum :QuestionTypeEnum.values()){
            res[index++] = questionTypeEnum.getValue();
        }
        return res;
    }

    /**
     * 判断是否为业务题
     */
    public static boolean isEntryProblem(String type){
        // Compares against the literal "F" rather than ENTRY_PROBLEM's field, so setType does not
        // affect this check; null returns false.
        return "F".equals(type);
    }
}
