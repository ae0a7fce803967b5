/*
 * Contract for requesting a discussion's details by an id that may be null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.talk.info

interface PresenterTalkInfoInterface {
    fun _get_talk_info(_discuss_id : String?) ;
}
