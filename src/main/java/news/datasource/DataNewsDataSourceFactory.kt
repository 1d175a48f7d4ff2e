/*
 * Creates the news paging data source and publishes each new instance. Every create passes the
 * same url, starting page, preloaded list and ViewModel. As a result, each refresh starts again
 * from the preloaded list.
 */
package news.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.news.viewmodel.DataTabPagerNewsViewModel
import com.zenmenix.android.component_data.info.DataNewsInfo

class DataNewsDataSourceFactory(
    private val url: String,
    private val pageNum: Int,
    private val dataPlusNewsInfos: MutableList<DataNewsInfo>,
    private val viewModel: DataTabPagerNewsViewModel
) : DataSource.Factory<String, DataNewsInfo>() {

    /**
     * Observers use this to reach the current source, for example its networkState; postValue lets
     * create run on a background thread.
     */
    val dataSourceLiveData = MutableLiveData<DataNewsDataSource>()
    private var dataSource: DataNewsDataSource?=null

    override fun create(): DataSource<String, DataNewsInfo> {
        dataSource = DataNewsDataSource(url, pageNum, dataPlusNewsInfos, viewModel).also {
            dataSourceLiveData.postValue(it)
        }
        return dataSource!!
    }
}
