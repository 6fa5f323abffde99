/*
 * Collects gender, height and weight through scroll pickers, sends them as query parameters to a
 * BMI endpoint, and shows the parsed result in a dialog. onCreate inflates the binding and wires
 * the click handlers. The calculate button shows the loading dialog, then submitForm validates the
 * input and issues a GET whose callbacks both go to onBmiResponse. Each path out of submitForm or
 * onBmiResponse dismisses that loading dialog. The three pickers share one pickerView field, and
 * each picker call replaces it.
 */
package com.tools.box

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.OptionsPickerView
import com.google.gson.Gson
import com.tools.box.databinding.ActivityCalculatorBinding
import com.tools.box.utils.LoadingDialog
import com.tools.box.utils.TipsTextDialog
import com.tools.box.utils.setSpannableText
import com.valmelor.android.base_api_net.NetCallback
import com.valmelor.android.base_api_net.NetManager
import com.valmelor.android.net.NetworkManager
import model.BmiResult
import org.json.JSONObject

class CalculatorActivity : AppCompatActivity(){

    /**
     * Null until onCreate inflates it; the pickers and submitForm read and write their labels
     * through it.
     */
    private var binding: ActivityCalculatorBinding? = null


    private fun initView(){

        binding?.run {
            includeTitle.backIv.setOnClickListener {
                finish()
            }
            includeTitle.titleTv.text = "身高体重计算器"

            userGenderLayout.setOnClickListener {
                showGenderPicker()
            }
            userHeightLayout.setOnClickListener {
                showHeightPicker()
            }
            userWidthLayout.setOnClickListener {
                showWeightPicker()
            }
            // The loading dialog is shown here rather than in submitForm, so submitForm has to
            // dismiss it on each early return.
            calculatorBt.setOnClickListener {
                LoadingDialog.show(this@CalculatorActivity)
                submitForm()
            }
        }


    }

    private fun onBmiResponse(response: JSONObject?) {
        // Both network callbacks come here, possibly off the main thread, so all UI work is posted
        // to it. A failure passes null, which makes the error-code test false and leads to the
        // toast branch.
        runOnUiThread {
            LoadingDialog.dialog.dismiss()
            if(response?.getString("error_code") == "0"){
                // The result field holds a JSON string that Gson maps onto BmiResult.
                val result = Gson().fromJson(response?.getString("result").toString(), BmiResult::class.java)
                showBmiDetail(result)
            }else{
                Toast.makeText(this, "" + response?.getString("reason"), Toast.LENGTH_SHORT).show()
            }

        }
    }

    private fun showBmiDetail(result: BmiResult) {
        val dialog = TipsTextDialog(this, R.style.dialog)
        // Each label is drawn in a dark colour and followed by its value and a blank line, giving
        // six label/value pairs.
        dialog.getTextView().setSpannableText {
            addText("标准体重:") {
                this.setColor("#222222")
            }
            addText("${result.standardWeight}\n\n")
            addText("正常体重范围:"){
                setColor("#222222")
            }
            addText("${result.normalWeightRange}\n\n")
            addText("等级描述:") {
                this.setColor("#222222")
            }
            addText("${result.levelDescription}\n\n")
            addText("相关疾病发病危险:") {
                this.setColor("#222222")
            }
            addText("${result.diseaseRisk}\n\n")
            addText("BMI指数:") {
                this.setColor("#222222")
            }
            addText("${result.bmi}\n\n")
            addText("BMI指数范围:") {
                this.setColor("#222222")
            }
            addText("${result.bmiRange}\n\n")
        }
        dialog.show()
        dialog.setListener(object : TipsTextDialog.TextClickListener {
            override fun onCancel() {

            }

            override fun onConfirm(txt: String) {

            }
        })
    }

    /**
     * Shared by all three pickers; opening any picker replaces the instance built last.
     */
    private var pickerView:OptionsPickerView<String>? = null

    private fun showGenderPicker() {
        val data = arrayListOf<String>()
        data.add("男")
        data.add("女")
        // options1 is the selected row index into data, so the chosen string is copied unchanged
        // into the label.
        pickerView = OptionsPickerView.Builder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            binding?.userGenderText?.text = data[options1]
        }.build()
        pickerView!!.setPicker(data)
        pickerView!!.show()
    }

    private fun showHeightPicker() {
        val data = arrayListOf<String>()
        // Builds 421 entries, "80" through "500"; row index i maps to 80 + i, so index 90 gives
        // "170".
        var height = 80
        while (height <= 500) {
            data.add("$height")
            height++
        }
        pickerView = OptionsPickerView.Builder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            binding?.userHeightText?.text = data[options1]
        }.build()

        pickerView!!.setPicker(data)
        pickerView!!.show()
    }

    private fun showWeightPicker() {
        val data = arrayListOf<String>()
        // Builds 271 entries, "30" through "300"; row index i maps to 30 + i.
        var weight = 30
        while (weight <= 300) {
            data.add("$weight")
            weight++
        }
        pickerView = OptionsPickerView.Builder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            binding?.userWidthText?.text = data[options1]
        }.build()

        pickerView!!.setPicker(data)
        pickerView!!.show()
    }


    private fun submitForm(){
        // Height and weight must be picked before the request is sent; gender need not be.
        if(TextUtils.isEmpty(binding!!.userHeightText.text.toString())){
            LoadingDialog.dialog.dismiss()
            Toast.makeText(this, "请选择您的身高", Toast.LENGTH_SHORT).show()
            return
        }
        if(TextUtils.isEmpty(binding!!.userWidthText.text.toString())){
            LoadingDialog.dialog.dismiss()
            Toast.makeText(this, "请选择您的体重", Toast.LENGTH_SHORT).show()
            return
        }
        // Any text other than the first gender option, including a label that was never picked, is
        // sent as 2.
        val sex = if(binding!!.userGenderText.text.toString() == "男") 1 else 2
        val height = binding!!.userHeightText.text.toString()
        val weight = binding!!.userWidthText.text.toString()
        // The BMI service's address is the data-service setting (README)
        val url = System.getProperty(NetworkManager.ADDRESS_PROPERTY, "") + "bmi?height=$height&weight=$weight&sex=$sex"
        NetManager.getInstance().doGetFor(url, object : NetCallback {
            override fun onSuccess(result: JSONObject?) = onBmiResponse(result)
            override fun onFailure(code: Int, e: Exception?) = onBmiResponse(null)
        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView runs, because its binding?.run would otherwise
        // skip wiring every listener.
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initView()
    }

}
