// Stand-in for the indexablerecyclerview library (me.yokeyword.indexablerv), which the registry does not serve.
package me.yokeyword.indexablerv;

/**
 * An item that IndexableLayout can group: getFieldIndexBy() is the text (a name) that is indexed
 * by the initial of its pinyin. The layout hands the computed pinyin back through
 * setFieldPinyinIndexBy.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
