/*
 * Reformats a JSON string by adding line breaks and tab indentation around braces, brackets and
 * commas, tracking nesting depth in one counter and copying every other character unchanged.
 */
package ru.rt.video.app.utils;

public class JsonFormatter {
    public static String format(String json) {
        StringBuilder sb = new StringBuilder();
        int indent = 0;

        for (int i = 0; i < json.length(); i++) {
            char current = json.charAt(i);

            switch (current) {
                case '{':
                case '[':
                    // An opening brace or bracket goes on its own line at the current depth, and
                    // the depth rises for what follows; for example {"a":1} becomes a leading
                    // newline, {, a tab-indented "a":1, then } on its own line.
                    sb.append("\n" + indentString(indent) + current + "\n");
                    indent++;
                    sb.append(indentString(indent));
                    break;
                case '}':
                case ']':
                    // the indent never drops below zero
                    if (indent > 0) {
                        indent = indent - 1;
                    }
                    sb.append("\n" + indentString(indent) + current);
                    break;
                case ',':
                    sb.append(current + "\n" + indentString(indent));
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    private static String indentString(int indent) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            sb.append("\t");
        }
        return sb.toString();
    }
}
