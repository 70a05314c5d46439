/*
 * Shows each drawable id in a square cell one third of MainActivity.screenWidth wide. A tap starts
 * the editor with the cell's position, not its resource id, so reordering the array changes which
 * index each frame sends.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatafen.augustphotoframe.Activity_ImageEdit_august;
import com.quatafen.augustphotoframe.MainActivity;

/**
 * The frames list: each frame in the order given, a third of the screen wide. Tapping the frame
 * at position N opens the editor with "data" = N.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    public Context context;
    public int[] imageIds;

    public ImageAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Integer division: a 1080 px screen gives 360 px cells, and a 1000 px screen gives 333
        // px, leaving a pixel spare.
        int size = MainActivity.screenWidth / 3;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // FIT_XY stretches every frame to the square, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(8, 8, 8, 8);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setImageResource(imageIds[position]);
        // The listener is replaced on each bind, so a recycled view always sends the position it
        // now shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Activity_ImageEdit_august.class);
                intent.putExtra("data", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
