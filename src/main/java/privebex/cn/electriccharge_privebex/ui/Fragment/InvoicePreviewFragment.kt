/*
 * Shows a PDF given by URL in a PDFView and downloads it only when no local copy exists. The URL
 * passed to newInstance travels through the fragment arguments into content. initData runs from
 * onViewCreated once the views are bound. It derives a file name from the URL and checks the cache
 * path, then the save path, before it falls back to loadData. Every route ends in initView, whose
 * load callback, loadComplete, hides the progress bar; savePdf later copies the cached file to the
 * save path on demand.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File

import okhttp3.Call

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.util.EncryptUtils
import privebex.cn.electriccharge_privebex.util.FileUtils
import privebex.cn.electriccharge_privebex.util.PathUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils

class InvoicePreviewFragment : Fragment(), OnLoadCompleteListener {

    companion object {
        private const val TAG = "InvoicePreviewFragment"
        private var ARG_URL = "url"

        /**
         * The URL travels in the arguments Bundle rather than a constructor, so it is kept when
         * the fragment is recreated; onCreate reads it back into content.
         */
        fun newInstance(url: String) = InvoicePreviewFragment().apply {
            val bundle = Bundle()
            bundle.putString(ARG_URL, url)
            arguments = bundle
        }
    }

    private var content: String? = null
    private var pdfView: PDFView? = null
    private var progress_bar: ProgressBar? = null
    private lateinit var mFileName: String
    private var cachePath: String? = null
    private var savePath: String? = null
    /**
     * Returns the pdf subfolder of the external app cache path, or null when that path is empty.
     * loadData downloads into this folder, so it must stay the same folder that getCachePath
     * builds on.
     */
    private fun getCacheDir(): String? {
        return if (!TextUtils.isEmpty(PathUtils.getExternalAppCachePath())) PathUtils.getExternalAppCachePath() + File.separator + "pdf" else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            content = it.getString(ARG_URL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invoice_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pdfView = view.findViewById(R.id.pdfView)
        progress_bar = view.findViewById(R.id.progress_bar)
        initData()
    }

    private fun initData() {
        progress_bar!!.visibility = View.VISIBLE
        // The name depends only on the URL, so opening the same URL again finds the earlier file.
        // It must be set before getCachePath and getSavePath, which both read the lateinit
        // mFileName.
        mFileName = EncryptUtils.encryptMD5ToString(content) + ".pdf"
        cachePath = getCachePath()
        savePath = getSavePath()
        if (FileUtils.isFileExists(cachePath)) {//如果缓存目录中存在该pdf则直接加载改pdf
            Log.i(TAG, "缓存目录里面存在该pdf  ==  ${cachePath!!}")
            initView(File(cachePath!!))
        } else {
            if (FileUtils.isFileExists(savePath)) {//如果保存目录中存在该pdf则直接加载改pdf
                Log.i(TAG, "保存目录里面存在该pdf  ==  ${savePath!!}")
                initView(File(savePath!!))
            } else {
                Log.i(TAG, "请求接口 cachePath ==  $cachePath")
                // The download is written to getCacheDir() under mFileName, which is the same
                // location as cachePath, so savePdf can later copy it from there.
                loadData(getCacheDir(), mFileName)
            }
        }
    }

    /**
     * 获取缓存路径
     */
    private fun getCachePath(): String? {
        var path: String? = null
        val cacheDir = getCacheDir()
        // path stays null when createOrExistsDir reports that the folder could not be found or
        // made.
        if (FileUtils.createOrExistsDir(cacheDir)) {
            path = "$cacheDir${File.separator}$mFileName"
            Log.i(TAG, "cachePath  ==  $path")
        }
        return path
    }

    /**
     * Builds the path under privebexDownload/pdf on external storage. It returns null when that
     * storage path is empty or the folder cannot be created.
     */
    private fun getSavePath(): String? {
        if (!TextUtils.isEmpty(PathUtils.getExternalStoragePath())) {
            val savePath = PathUtils.getExternalStoragePath() + File.separator + "privebexDownload" + File.separator + "pdf"
            if (FileUtils.createOrExistsDir(savePath)) {
                return "$savePath${File.separator}$mFileName".apply { Log.i(TAG, "savePath  ==  $this") }
            }
        }
        return null
    }


    /**
     * mDestFileDir and abcExt go to FileCallBack as the target folder and file name. Tagging the
     * request with this fragment lets onDestroy cancel it.
     */
    private fun loadData(mDestFileDir: String?, abcExt: String) {
        OkHttpUtils
                .get()
                .url(content)
                .tag(this)
                .build()
                .execute(object : FileCallBack(mDestFileDir, abcExt) {
                    // On failure only the progress bar is hidden, and nothing is shown in its
                    // place.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        progress_bar!!.visibility = View.GONE
                    }

                    override fun onResponse(response: File, id: Int) {
                        Log.i(TAG, "response == " + response.absolutePath)
                        initView(response)
                    }
                })
    }

    /**
     * onLoad(this) sends completion to loadComplete, which hides the progress bar made visible in
     * initData.
     */
    private fun initView(response: File) {
        pdfView!!.fromFile(response).enableSwipe(true) // allows to block
                .swipeHorizontal(false).enableDoubletap(true).defaultPage(0).onLoad(this)
                .enableAnnotationRendering(false) // render annotations (such as comments,
                .password(null).scrollHandle(null).enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .spacing(0).autoSpacing(false).pageFitPolicy(FitPolicy.WIDTH).pageSnap(true).pageFling(false).nightMode(false).load()
    }

    override fun loadComplete(nbPages: Int) {
        progress_bar!!.visibility = View.GONE
    }

    /**
     * When a file already exists at savePath, the user is told and nothing is copied. Otherwise
     * the file at cachePath is copied there, and a toast reports success or failure.
     */
    fun savePdf() {
        if (FileUtils.isFileExists(savePath)) {
            ToastUtils.showLong(activity, "文件已存在${savePath!!}")
        } else {
            if (FileUtils.copyFile(cachePath, savePath)) {
                ToastUtils.showLong(activity, "文件已保存${savePath!!}")
            } else {
                ToastUtils.showLong(activity, "保存失败")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any request tagged with this fragment, so an unfinished download is dropped when
        // the fragment goes away.
        OkHttpUtils.getInstance().cancelTag(this)
    }
}
