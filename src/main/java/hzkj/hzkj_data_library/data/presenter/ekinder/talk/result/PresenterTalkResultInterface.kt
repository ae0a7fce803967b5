/*
 * Contract for removing a discussion identified by a non-null id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.talk.result

interface PresenterTalkResultInterface {
    fun _delete_talk_info(_discuss_id : String) ;
}
