/*
 * Shows the saved albums whose privacy flag matches the static isPrivacy, and lets the user create
 * albums or add files to an existing one. All albums are stored as one Gson-typed list through
 * SPUtil; every change reads that list, edits it and writes it back whole. The create dialog
 * collects a name and the paths in listSel, which get filled from ImportFileActivity under request
 * code 1001. When isAdd is set, tapping an album merges the static listPath into it. The static
 * fields are read in initData and initView, so callers set them before starting the activity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import app.binding.AlbumLibBaseBinding;
import app.filepick.adapter.AddDataAdapter;
import app.filepick.adapter.AlbumAdapter;
import bean.Album;
import bean.AlbumItem;

import com.google.gson.reflect.TypeToken;

import util.IdUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import stark.common.basic.utils.SPUtil;

import wech.hjzs.plnq.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AlbumLibActivity extends BaseAc<AlbumLibBaseBinding> {
    /**
     * When true, tapping an album merges listPath into it instead of opening AlbumDetailsActivity.
     */
    public static boolean isAdd;
    /**
     * Filters the shown albums, tags new albums, picks the title string and sets the adapter's
     * selectMode.
     */
    public static boolean isPrivacy;
    /**
     * Paths merged into the tapped album in add mode; being static, the caller fills it before
     * launching.
     */
    public static List<String> listPath = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    private Dialog myCreateDialog;
    private EditText createName;
    private AddDataAdapter dataAdapter;
    /**
     * Albums matching isPrivacy, cleared and rebuilt on each getAlbumData call.
     */
    private List<Album> listShow = new ArrayList<>();
    /**
     * While the create dialog is open, index 0 holds the empty placeholder and real paths follow
     * it.
     */
    private List<String> listSel = new ArrayList<>();

    /**
     * Relies on the check in onClickCallback that listSel holds the placeholder plus at least one
     * path; e.g. ["", "a.jpg", "b.jpg"] yields an album with two items, all flagged false.
     */
    private void addAlbumData(String name) {
        // the first entry is the empty placeholder for the "add" cell
        listSel.remove(0);
        ArrayList<AlbumItem> items = new ArrayList<>();
        for (String path : listSel) items.add(new AlbumItem(path, false));
        ArrayList<Album> newAlbums = new ArrayList<>();
        Album album = new Album(IdUtil.newId(), isPrivacy, name, items);
        newAlbums.add(album);
        List<Album> list = (List<Album>) SPUtil.getObject(mContext, new TypeToken<List<Album>>() {}.getType());
        // A null or empty stored list falls to the else branch, which writes a one-album list.
        if (list != null && list.size() > 0) {
            list.addAll(newAlbums);
            SPUtil.putObject(mContext, list, new TypeToken<List<Album>>() {}.getType());
        } else {
            SPUtil.putObject(mContext, newAlbums, new TypeToken<List<Album>>() {}.getType());
        }
        // The album is opened only after the write, 500 ms later, once the progress dialog is
        // dismissed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AlbumLibActivity.this.dismissDialog();
                AlbumDetailsActivity.myBean = album;
                AlbumLibActivity.this.startActivity(AlbumDetailsActivity.class);
            }
        }, 500L);
    }

    /**
     * Centered, non-cancelable dialog at 90% of screen width, so only its close image can dismiss
     * it.
     */
    private void addComDialog() {
        myAddComDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_com, null);
        myAddComDialog.setContentView(view);
        myAddComDialog.setCancelable(false);
        Window window = myAddComDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);
        comClose = view.findViewById(R.id.ivDialogComClose);
        comClose.setOnClickListener(this);
    }

    private ImageView comClose;
    private Dialog myAddComDialog;
    /**
     * Paths go in as listPath first, then the album's existing ones, and the LinkedHashSet keeps
     * each path's first position; e.g. listPath [b, c] with existing [a, b] gives [b, c, a]. Every
     * rebuilt item gets the false flag.
     */
    private void addToAlbum(String albumId) {
        comClose.setEnabled(false);
        myAddComDialog.show();
        List<Album> list = (List<Album>) SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (Album album : list) {
                if (album.id.equals(albumId)) {
                    // merge the new paths with the existing ones, dropping duplicates
                    ArrayList<String> paths = new ArrayList<>(listPath);
                    for (AlbumItem item : album.items)
                        paths.add(item.path);
                    LinkedHashSet<String> set = new LinkedHashSet<>(paths);
                    ArrayList<String> uniquePaths = new ArrayList<>(set);
                    ArrayList<AlbumItem> newItems = new ArrayList<>();
                    for (String path : uniquePaths)
                        newItems.add(new AlbumItem(path, false));
                    album.items = newItems;
                }
            }
            // The whole list is written back even when no album id matched.
            SPUtil.putObject(mContext, list, new TypeToken<List<Album>>() {
            }.getType());
        }
        // Until this runs the close image is disabled, and since the dialog is non-cancelable the
        // user stays on it for at least 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                comClose.setEnabled(true);
                comClose.setImageResource(R.drawable.awanc);
            }
        }, 500);
    }

    /**
     * Bottom-anchored dialog, 90% wide and lifted 50 px, with a three-column grid of listSel; its
     * clicks reach onClickCallback and onItemClickCallback.
     */
    private void createDialog() {
        myCreateDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_create, null);
        myCreateDialog.setContentView(view);
        Window window = myCreateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);
        createName = view.findViewById(R.id.etDialogCreateText);
        ImageView ivDialogCreateCancel = view.findViewById(R.id.ivDialogCreateCancel);
        ImageView ivDialogCreateRight = view.findViewById(R.id.ivDialogCreateRight);
        ivDialogCreateCancel.setOnClickListener(this);
        ivDialogCreateRight.setOnClickListener(this);
        RecyclerView rvDialogList = view.findViewById(R.id.rvDialogCreateList);
        rvDialogList.setLayoutManager(new GridLayoutManager(mContext, 3));
        dataAdapter = new AddDataAdapter();
        rvDialogList.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(this);
    }

    /**
     * When nothing matches, the adapter keeps its old rows but the list is hidden behind the empty
     * view.
     */
    private void getAlbumData() {
        listShow.clear();
        List<Album> list = (List<Album>) SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
        }.getType());
        if (list != null && list.size() > 0)
            for (Album album : list) {
                if (album.privacy == isPrivacy) listShow.add(album);
            }
        if (listShow.size() > 0) {
            albumAdapter.setList(listShow);
            mDataBinding.fileList.setVisibility(View.VISIBLE);
            mDataBinding.noDataView.setVisibility(View.GONE);
        } else {
            mDataBinding.fileList.setVisibility(View.GONE);
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        mDataBinding.backView.setText(isPrivacy ? R.string.privacy_album : R.string.album_lib);
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.addButton.setOnClickListener(this);
        mDataBinding.fileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.fileList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // Same flag that filters albums, so the private library shows the adapter in select mode.
        albumAdapter.selectMode = isPrivacy;
        // Both dialogs are built once here; onClickCallback and addToAlbum use them without null
        // checks.
        createDialog();
        addComDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1001 matches the request made for the placeholder cell; new paths are appended after
        // existing ones without removing duplicates.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            List<String> list = (List<String>) intent.getSerializableExtra("ListPath");
            if (list != null && list.size() > 0) {
                listSel.addAll(list);
                dataAdapter.setList(listSel);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Each time the add button is pressed, the selection is reset to just the placeholder.
            case R.id.ivAlbumLibAdd:
                listSel.clear();
                // empty entry shown as the "import files" cell
                listSel.add("");
                dataAdapter.setList(listSel);
                myCreateDialog.show();
                break;
            case R.id.ivDialogCreateCancel:
                myCreateDialog.dismiss();
                break;
            case R.id.ivDialogCreateRight:
                String name = createName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_album_name);
                    return;
                }
                // A size of one means only the placeholder is present, so no file was imported.
                if (listSel.size() <= 1) {
                    ToastUtils.showShort(R.string.please_import_file);
                    return;
                }
                myCreateDialog.dismiss();
                showDialog(getString(R.string.add_album_ing));
                addAlbumData(name);
                break;
            // Closing the add-to-album dialog also finishes this screen.
            case R.id.ivDialogComClose:
                myAddComDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Adapters are told apart by reference, since both route clicks here.
        if (adapter == albumAdapter) {
            if (isAdd) {
                addToAlbum(albumAdapter.getItem(position).id);
            } else {
                AlbumDetailsActivity.myBean = albumAdapter.getItem(position);
                startActivity(AlbumDetailsActivity.class);
            }
        } else if (adapter == dataAdapter) {
            // The empty item is the placeholder cell. Other items are removed by value, and
            // List.remove drops only the first equal entry, so a duplicated path goes one copy per
            // tap.
            if (TextUtils.isEmpty(dataAdapter.getItem(position))) {
                startActivityForResult(new Intent(this, ImportFileActivity.class), 1001);
            } else {
                listSel.remove(dataAdapter.getItem(position));
                dataAdapter.setList(listSel);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getAlbumData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_album_lib;
    }
}
