/*
 * Turns a layout resource id into the binding object for that layout, built over a view the caller
 * already holds. It keeps no state, so each call constructs a new binding, and two calls with the
 * same view give two separate objects.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import wech.hjzs.plnq.R;

/**
 * The project's map of layout to binding class, which the data-binding compiler would generate.
 */
public class DataBinderMapperImpl {

    /**
     * Looks up layoutId in one switch and hands component and view unchanged to the matching
     * binding constructor; nothing here reads either value. A new layout needs its own case here,
     * otherwise it falls to the default branch.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_album_details:
                return new AlbumDetailsBindingImpl(component, view);
            case R.layout.activity_album_lib:
                return new AlbumLibBindingImpl(component, view);
            case R.layout.activity_com_record:
                return new ComRecordBindingImpl(component, view);
            case R.layout.activity_compress:
                return new CompressBinding(component, view);
            case R.layout.activity_document:
                return new DocuBinding(component, view);
            case R.layout.activity_get_file:
                return new GetFileBinding(component, view);
            // The get-QR activity layout maps to FragmentContainerBinding, not to a class named
            // after that activity, so searching by layout name will not find its binding.
            case R.layout.activity_get_qr:
                return new FragmentContainerBinding(component, view);
            case R.layout.activity_img_and_video:
                return new ImgAndVideoBinding(component, view);
            case R.layout.activity_import_file:
                return new ImportFileBinding(component, view);
            case R.layout.activity_look_file:
                return new LookFileBinding(component, view);
            case R.layout.activity_music:
                return new MusicBinding(component, view);
            case R.layout.activity_pass_manage:
                return new PassManageBinding(component, view);
            case R.layout.activity_preview_img:
                return new ImagePreviewBindingImpl(component, view);
            case R.layout.activity_preview_video:
                return new VideoPreviewBindingImpl(component, view);
            case R.layout.activity_scan_qr:
                return new ScanQrBindingImpl(component, view);
            case R.layout.activity_sel_file:
                return new SelFileBindingImpl(component, view);
            case R.layout.activity_send_contacts:
                return new SendContactsBinding(component, view);
            case R.layout.activity_send_file:
                return new SendFileBinding(component, view);
            case R.layout.activity_send_pic_video:
                return new SendPicVideoBinding(component, view);
            case R.layout.activity_storage:
                return new StorageBinding(component, view);
            case R.layout.activity_tran_record:
                return new TranRecordBinding(component, view);
            case R.layout.dialog_add_com:
                return new DialogComCloseBinding(component, view);
            case R.layout.fragment_file:
                return new FileHomeBinding(component, view);
            case R.layout.fragment_get_qr:
                return new QrBinding(component, view);
            case R.layout.activity_home:
                return new MainTabBinding(component, view);
            case R.layout.fragment_transfer:
                return new TransferRecordBindingImpl(component, view);
            case R.layout.fragment_zip:
                return new ZipRecordBindingImpl(component, view);
            case R.layout.fragment_my:
                return new MyBinding(component, view);
            case R.layout.activity_settings:
                return new SettingsBinding(component, view);
            // Any id without a case yields null instead of an exception, so a caller must check
            // the result before using it.
            default:
                return null;
        }
    }
}
