package hzkj.hzkj_data_library.data.presenter.update

/**
 * 版本更新的presenter层的接口
 */
interface PresenterUpdateInterface {
    /**
     * 请求下载文件
     * @param _http_file_url      下载的http路径
     * @param _local_file_dir     保存到本地的文件夹路径
     * @param _local_file_name    保存到本地的文件名称
     */
    public fun _download_file(_http_file_url: String?, _local_file_dir: String?, _local_file_name: String?)


    /**
     * 请求获取更新信息
     */
    public fun _get_update_info(_version_code: String?, _app_type: String?)
}
