/*
 * String keys for six topics, split into a _BR_ group and a matching _INTENT_ group.
 */
package com.melsatia.kotlin.util.br;

public class BrNameUtil {
    /**
     * Both groups list the same topics in the same order, so adding a topic means adding a
     * constant to each.
     */
    public final static String _BR_DEPARTMENT_NAME = "_GET_DEPARTMENT";
    public final static String _BR_NOTES_DOMAIN_NAME = "_GET_NOTES_DOMAIN";
    public final static String _BR_NOTES_TEACHER_NAME = "_GET_NOTES_TEACHER";
    public final static String _BR_NOTES_GRADE_NAME = "_GET_NOTES_GRADE";
    public final static String _BR_ANNOUNCEMENT_TYPE_NAME = "_GET_ANNOUNCEMENT_TYPE";
    /**
     * Unlike its neighbours, this value keeps the _NAME suffix, so it must be matched exactly as
     * written.
     */
    public final static String _BR_CHAT_FACE_NAME = "_GET_CHAT_FACE_NAME";
 
    public final static String _INTENT_DEPARTMENT_NAME = "_department_model";
    public final static String _INTENT_NOTES_DOMAIN_NAME = "_notes_domain_model";
    public final static String _INTENT_NOTES_GRADE_NAME = "_notes_grade_model";
    public final static String _INTENT_NOTES_TEACHER_NAME = "_notes_teacher_model";
    public final static String _INTENT_ANNOUNCEMENT_TYPE_NAME = "_announcement_type_model";
    public final static String _INTENT_CHAT_FACE_NAME = "_chat_face_model";

 
}
