// Stand-in for the app's servers: the endpoints of the audio part (the FM home list built from
// "fmAudios" and "fmSubjects").
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AudioPart implements Part {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes r, Store s) {
        // AudioService.getFmHomeData: FmListInfo {totalPages, headlines, latest, subjects, latestMore};
        // page 1 carries every section, later pages only their slice of latestMore
        r.any("/api/app-content/fm/index/list", q -> {
            int page = Math.max(1, q.intParam("page", 1));
            List<Map<String, Object>> more = section(s, "more");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("totalPages", Math.max(1, (more.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            if (page == 1) {
                info.put("headlines", section(s, "headline"));
                info.put("latest", section(s, "latest"));
                info.put("subjects", s.list("fmSubjects"));
            }
            int from = Math.min(more.size(), (page - 1) * PAGE_SIZE);
            info.put("latestMore", new ArrayList<>(more.subList(from, Math.min(more.size(), from + PAGE_SIZE))));
            return Reply.ok(info);
        });
    }

    static List<Map<String, Object>> section(Store s, String name) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : s.list("fmAudios")) if (name.equals(a.get("section"))) found.add(a);
        return found;
    }
}
