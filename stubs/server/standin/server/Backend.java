/*
 * Stand-in for the app's backend (not the real service): the one generic handler. Every path is a row of
 * routes.txt beside it (resource, operation, envelope, options); the records are kept in memory by resource,
 * loaded at start from seed.json beside it, and every reply is computed from them and from the request.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Backend {

    private static final Pattern FILTER = Pattern.compile("([^:~@^]+)(?:([:~@^])(.+))?");
    private static final Set<String> STRICT = Set.of("update", "delete", "login", "logout", "check", "save");
    /** Keys that name whose records they are: an empty value matches nothing, whatever the operation. */
    private static final Set<String> OWNERS = Set.of("un_id", "user_id", "userId");

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern SECTION = Pattern.compile("\\{\\{([#^])(\\w+)}}(.*?)\\{\\{/\\2}}", Pattern.DOTALL);
    private static final Pattern FIELD = Pattern.compile("\\{\\{(\\w+)}}");
    private static final Gson JSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> store;
    private final Map<String, Object> context;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The request being answered, which tally= conditions and the links that end in &key name. */
    private Map<String, String> request = Map.of();

    /** One row of routes.txt: path, resource, operation, envelope and name=value options. */
    private static final class Route {
        final String resource;
        final String operation;
        final String envelope;
        final Map<String, String> options = new HashMap<>();

        Route(String[] columns) {
            resource = columns[1];
            operation = columns[2];
            envelope = columns[3];
            for (int i = 4; i < columns.length; i++) {
                String[] option = columns[i].split("=", 2);
                options.put(option[0], option[1]);
            }
        }

        List<String> list(String option) {
            String value = options.get(option);
            return value == null ? List.of() : Arrays.asList(value.split(","));
        }

        /** "a:b,c" reads as a to b and c to c. */
        Map<String, String> pairs(String option) {
            Map<String, String> pairs = new LinkedHashMap<>();
            for (String item : list(option)) {
                String[] pair = item.split(":", 2);
                pairs.put(pair[0], pair.length > 1 ? pair[1] : pair[0]);
            }
            return pairs;
        }
    }

    /** What an operation did: the envelope's success, message and obj, and the HTTP status. */
    private record Outcome(boolean success, String message, Object obj, int status) {
        static Outcome ok(Object obj) {
            return new Outcome(true, "请求成功", obj, 200);
        }

        static Outcome fail(String message) {
            return new Outcome(false, message, null, 200);
        }

        static Outcome refuse(int status, String error) {
            return new Outcome(false, error, null, status);
        }
    }

    Backend(String self) throws IOException {
        for (String line : read("standin.table", "routes.txt").split("\n")) {
            String[] columns = line.trim().split("\\s+");
            if (columns.length >= 4 && !columns[0].startsWith("#")) {
                Route route = new Route(columns);
                // method=GET: the row serves only that method; the path's other row serves the rest
                routes.put(route.options.containsKey("method") ? route.options.get("method") + " " + columns[0] : columns[0], route);
            }
        }
        Map<String, Object> seed = gson.fromJson(read("standin.seed", "seed.json").replace("${self}", self),
                new TypeToken<Map<String, Object>>() {}.getType());
        @SuppressWarnings("unchecked")
        Map<String, Object> context = (Map<String, Object>) seed.remove("context");
        seed.remove("_comment");
        this.context = context;
        store = gson.fromJson(gson.toJson(seed), new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        for (Map<String, Object> file : store.getOrDefault("file", List.of())) {
            // content is the file's text, or base64: and its bytes (a picture)
            String content = (String) file.remove("content");
            files.put((String) file.get("key"), content.startsWith("base64:") ? Base64.getDecoder().decode(content.substring(7))
                    : content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A setting names a file; without it the copy beside this class is read. */
    private static String read(String setting, String name) throws IOException {
        String path = System.getProperty(setting);
        if (path != null) {
            return Files.readString(Path.of(path));
        }
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.getOrDefault(exchange.getRequestMethod() + " " + path, routes.getOrDefault(path, routes.get("/*")));
            Map<String, String> params = new LinkedHashMap<>();
            decodeForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] file = null;
            if (type.startsWith("multipart/form-data")) {
                file = multipart(body, type, params);
            } else {
                decodeForm(new String(body, StandardCharsets.UTF_8), params);
            }
            route = variant(path, params, route);
            if (route != null) {
                for (String key : route.list("json")) {
                    String json = params.remove(key);
                    if (json != null) {
                        gson.fromJson(json, JsonObject.class).entrySet().forEach(field -> params.put(field.getKey(),
                                field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString()));
                    }
                }
                // default= values go first, so that the request's own fields are written over them
                Map<String, String> given = new LinkedHashMap<>(params);
                params.clear();
                params.putAll(route.pairs("default"));
                params.putAll(given);
                route.pairs("any").forEach(params::remove);
            }
            if (route == null) {
                send(exchange, 404, "application/json;charset=utf-8", gson.toJson(Map.of("error", "no route for " + path)));
            } else if (route.operation.equals("download")) {
                byte[] content = files.get(path.substring(1));
                String mime = mime(path);
                send(exchange, content == null ? 404 : 200, mime == null ? "application/octet-stream" : mime,
                        content == null ? new byte[0] : content);
            } else {
                Outcome outcome;
                String reply;
                boolean html = route.envelope.equals("html");
                // the reply may hold stored records: it is written out before another request can change them
                synchronized (store) {
                    outcome = run(route, params, file);
                    reply = html ? String.valueOf(outcome.success() ? outcome.obj() : outcome.message()) : gson.toJson(envelope(route, outcome));
                }
                send(exchange, outcome.status(), html ? "text/html;charset=utf-8" : "application/json;charset=utf-8", reply);
            }
        }
    }

    private Outcome run(Route route, Map<String, String> params, byte[] file) {
        request = params;
        // resource * reads the records of every resource
        List<Map<String, Object>> rows = route.resource.equals("*") ? store.values().stream().flatMap(List::stream).toList()
                : store.computeIfAbsent(route.resource, resource -> new ArrayList<>());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (matches(route, row, params) && passes(route, row, params)) {
                found.add(row);
            }
        }
        sort(route, found);
        if (route.options.containsKey("bundle")) {
            found = bundle(route, found);
        }
        for (String link : route.list("having")) {
            found.removeIf(row -> related(link.replaceFirst("^!", ""), row).isEmpty() != link.startsWith("!"));
        }
        List<Map<String, Object>> passed = new ArrayList<>();
        for (Map<String, Object> row : found) {
            if (route.pairs("check").entrySet().stream()
                    .allMatch(check -> String.valueOf(row.get(check.getValue())).equals(params.get(check.getKey())))) {
                passed.add(row);
            }
        }
        switch (route.operation) {
            case "list":
                int size = number(params, 0, "page_size", "pageSize");
                int from = size == 0 ? 0 : (Math.max(1, number(params, 1, "page_no", "pageNo", "pageNum", "pageNumber")) - 1) * size;
                return Outcome.ok(pluck(route, shape(route, found.subList(Math.min(from, found.size()),
                        size == 0 ? found.size() : Math.min(from + size, found.size())))));
            case "page":
                Map<String, Object> page = page(route, found, params);
                return Outcome.ok(route.options.containsKey("nest") ? nest(route, page) : page);
            case "info":
                return found.isEmpty() ? Outcome.fail("数据不存在") : Outcome.ok(shape(route, found.get(0)));
            case "view":
                if (!found.isEmpty() && route.options.containsKey("log")) {
                    add(route, store.computeIfAbsent(route.options.get("log"), resource -> new ArrayList<>()), params);
                }
                return found.isEmpty() ? Outcome.refuse(404, "数据不存在") : Outcome.ok(render(page(route), shape(route, found.get(0))));
            case "add":
                return added(route, rows, params);
            case "count":
                return Outcome.ok(found.size());
            case "register":
                return found.isEmpty() ? Outcome.ok(add(route, rows, params).get("id")) : Outcome.fail("账号已存在");
            case "update":
                found.forEach(row -> {
                    Map<String, Object> fields = fields(route, params);
                    // set=key:a|b...: of several fields, a record gets those that it holds
                    route.pairs("set").values().stream().filter(names -> names.contains("|"))
                            .forEach(names -> Arrays.stream(names.split("\\|")).filter(name -> !row.containsKey(name)).forEach(fields::remove));
                    row.putAll(fields);
                    mark(route, row);
                    labels(route, row);
                });
                return found.isEmpty() ? Outcome.fail("数据不存在") : Outcome.ok(found.size());
            case "delete":
                rows.removeAll(found);
                return found.isEmpty() ? Outcome.fail("数据不存在") : Outcome.ok(found.size());
            case "login":
                if (passed.isEmpty()) {
                    return Outcome.fail("账号或密码错误");
                }
                passed.get(0).put("token", UUID.randomUUID().toString().replace("-", ""));
                return Outcome.ok(shape(route, passed.get(0)));
            case "logout":
                found.forEach(row -> row.put("token", ""));
                return found.isEmpty() ? Outcome.fail("账号不存在") : Outcome.ok(found.size());
            case "code":
                String code = String.format("%06d", random.nextInt(1_000_000));
                add(route, rows, params).put("code", code);
                return Outcome.ok(code);
            case "check":
                return passed.isEmpty() ? Outcome.fail("验证码错误") : Outcome.ok(passed.size());
            case "token":
                String token = UUID.randomUUID().toString().replace("-", "");
                add(route, rows, params).put("token", token);
                return Outcome.ok(token);
            case "sum":
                double sum = 0;
                for (Map<String, Object> row : found) {
                    sum += Double.parseDouble(String.valueOf(row.get(route.options.get("sum"))));
                }
                return Outcome.ok(sum == Math.rint(sum) ? (Object) (long) sum : sum);
            case "version":
                return version(found, params);
            case "uptoken":
                return uptoken(found, params);
            case "zone":
                return zone(found);
            case "upload":
                return upload(route, rows, params, file);
            case "group":
                return Outcome.ok(group(route, found));
            case "value":
                return found.isEmpty() ? Outcome.fail("数据不存在") : Outcome.ok(found.get(0).get(route.options.get("value")));
            case "now":
                return Outcome.ok(LocalDateTime.now().format(TIME));
            case "batch":
                return Outcome.ok(batch(route, rows, params));
            case "any":
                return Outcome.ok(!found.isEmpty());
            case "counts":
                return Outcome.ok(counts(route, found));
            case "near":
                return near(route, found, params);
            case "save":
                boolean fresh = route.options.containsKey("key") ? params.getOrDefault(route.options.get("key"), "").isEmpty() : found.isEmpty();
                if (fresh) {
                    found = List.of(add(route, rows, params));
                } else {
                    found.forEach(row -> row.putAll(fields(route, params)));
                }
                found.forEach(row -> {
                    save(route, row, params);
                    sole(route, rows, row);
                });
                return found.isEmpty() ? Outcome.fail("数据不存在") : Outcome.ok(found.get(0).get("id"));
            case "spend":
                return spend(route, rows, params);
            default:
                throw new IllegalArgumentException("unknown operation " + route.operation);
        }
    }

    /**
     * Each where item is key (same field), key:field (equal), key~field|field (contains), key@field (one of a comma
     * list) or key^resource.key2[=field] (a related record, as with= finds them, whose field key holds the value). An
     * empty value filters nothing, except for the operations that change or sign in and for the keys that name whose
     * records they are (OWNERS): there it matches nothing.
     */
    private boolean matches(Route route, Map<String, Object> row, Map<String, String> params) {
        for (String item : route.list("where")) {
            Matcher filter = FILTER.matcher(item);
            filter.matches();
            String value = params.get(filter.group(1));
            if (value == null || value.isEmpty()) {
                if (STRICT.contains(route.operation) || OWNERS.contains(filter.group(1))) {
                    return false;
                }
                continue;
            }
            String kind = filter.group(2) == null ? ":" : filter.group(2);
            String[] fields = (filter.group(3) == null ? filter.group(1) : filter.group(3)).split("\\|");
            boolean match = switch (kind) {
                case "~" -> Arrays.stream(fields).anyMatch(field -> String.valueOf(row.get(field)).contains(value));
                case "@" -> Arrays.asList(value.split(",")).contains(String.valueOf(row.get(fields[0])));
                case "^" -> related(filter.group(3), row).stream().anyMatch(other -> value.equals(String.valueOf(other.get(filter.group(1)))));
                default -> value.equals(String.valueOf(row.get(fields[0])));
            };
            if (!match) {
                return false;
            }
        }
        return true;
    }

    private static int number(Map<String, String> params, int otherwise, String... keys) {
        for (String key : keys) {
            String value = params.get(key);
            if (value != null && value.matches("\\d+")) {
                return Integer.parseInt(value);
            }
        }
        return otherwise;
    }

    private Map<String, Object> page(Route route, List<Map<String, Object>> found, Map<String, String> params) {
        int size = Math.max(1, number(params, 10, "page_size", "pageSize"));
        int number = Math.max(1, number(params, 1, "page_no", "pageNo", "pageNum", "pageNumber"));
        int pages = (found.size() + size - 1) / size;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalRow", found.size());
        page.put("pageNumber", number);
        page.put("pageSize", size);
        page.put("totalPage", pages);
        page.put("firstPage", number == 1);
        page.put("lastPage", number >= pages);
        int from = Math.min((number - 1) * size, found.size());
        page.put("list", shape(route, found.subList(from, Math.min(from + size, found.size()))));
        return page;
    }

    private List<Map<String, Object>> shape(Route route, List<Map<String, Object>> rows) {
        if (route.options.containsKey("bundle")) {
            return rows;
        }
        List<Map<String, Object>> shaped = new ArrayList<>();
        rows.forEach(row -> shaped.add(shape(route, row)));
        return route.options.containsKey("group") ? group(route.options.get("group"), shaped) : shaped;
    }

    /**
     * The record as the reply names it: joined records' fields added (join=resource.field[=key], the records whose key,
     * id by default, holds the field), with= lists and count= counts added, hide= fields left out, as=field:name
     * renamed, and all of it again under under=name.
     */
    private Map<String, Object> shape(Route route, Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        for (String join : route.list("join")) {
            String[] link = join.split("[.=]");
            for (Map<String, Object> other : store.getOrDefault(link[0], List.of())) {
                if (row.get(link[1]) != null && String.valueOf(other.get(link.length > 2 ? link[2] : "id")).equals(String.valueOf(row.get(link[1])))) {
                    other.forEach((field, value) -> {
                        if (!field.equals("id")) {
                            out.putIfAbsent(field, value);
                        }
                    });
                }
            }
        }
        route.pairs("fill").forEach((field, other) -> out.putIfAbsent(field, out.get(other)));
        for (Map.Entry<String, String> with : route.pairs("with").entrySet()) {
            out.put(with.getKey(), related(with.getValue(), row));
        }
        for (Map.Entry<String, String> count : route.pairs("count").entrySet()) {
            out.put(count.getKey(), related(count.getValue(), row).size());
        }
        route.pairs("flag").forEach((name, link) -> out.put(name, !related(link, row).isEmpty()));
        if (!route.options.containsKey("nest")) {
            route.pairs("tally").forEach((name, spec) -> out.put(name, tally(spec, row)));
        }
        for (Map.Entry<String, String> sub : route.pairs("sub").entrySet()) {
            if (out.get(sub.getKey()) instanceof List<?> list) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> records = (List<Map<String, Object>>) list;
                out.put(sub.getKey(), shape(routes.get(sub.getValue()), records));
            }
        }
        for (Map.Entry<String, String> pick : route.pairs("pick").entrySet()) {
            String[] link = pick.getValue().split("/");
            String[] field = link[1].split("\\|", 2);
            List<String> values = new ArrayList<>();
            related(link[0], row).forEach(other -> values.add(String.valueOf(other.get(field[0]))));
            out.put(pick.getKey(), values.isEmpty() && field.length > 1 ? field[1] : String.join("、", values));
        }
        for (Map.Entry<String, String> avg : route.pairs("avg").entrySet()) {
            String[] link = avg.getValue().split("/");
            double mean = related(link[0], out).stream().mapToDouble(other -> Double.parseDouble(String.valueOf(other.get(link[1])))).average().orElse(0);
            out.put(avg.getKey(), Math.round(mean * 2) / 2.0);
        }
        route.pairs("inherit").forEach((list, field) -> {
            List<Map<String, Object>> copies = new ArrayList<>();
            for (Object item : out.get(list) instanceof List<?> items ? items : List.of()) {
                Map<String, Object> copy = new LinkedHashMap<>();
                ((Map<?, ?>) item).forEach((key, value) -> copy.put(String.valueOf(key), value));
                copy.put(field, out.get(field));
                copies.add(copy);
            }
            out.put(list, copies);
        });
        route.list("hide").forEach(out::remove);
        route.pairs("as").forEach((field, name) -> out.put(name, out.remove(field)));
        if (route.options.containsKey("under")) {
            out.put(route.options.get("under"), new LinkedHashMap<>(out));
        }
        return out;
    }

    /**
     * The records of resource.key[=field[.inner]] whose key holds the row's field (its id by default), or one of the ids
     * it lists ("1,2" or "[1,2]"); a field that holds a list matches each of its items (their inner field). Each
     * +key2[=field2] also asks that their key2 holds the row's field2 (key2 by default). With &name[:field] only those
     * whose field (name by default) holds the request's value of name, none when it has none.
     */
    private List<Map<String, Object>> related(String link, Map<String, Object> row) {
        String[] mine = link.split("&", 2);
        String[] keys = mine[0].split("\\+");
        String[] parts = keys[0].split("[.=]");
        Object held = row.get(parts.length > 2 ? parts[2] : "id");
        List<String> values = new ArrayList<>();
        for (Object item : held instanceof List<?> list ? list : Arrays.asList(String.valueOf(held).replaceAll("[\\[\\]\"]", "").split("\\s*,\\s*"))) {
            values.add(String.valueOf(parts.length > 3 && item instanceof Map<?, ?> fields ? fields.get(parts[3]) : item));
        }
        String[] owner = mine.length > 1 ? mine[1].split(":", 2) : null;
        String whose = owner == null ? null : request.getOrDefault(owner[0], "");
        List<Map<String, Object>> related = new ArrayList<>();
        for (Map<String, Object> other : store.getOrDefault(parts[0], List.of())) {
            if (values.contains(String.valueOf(other.get(parts[1])))
                    && Arrays.stream(keys).skip(1).map(key -> key.split("=", 2))
                            .allMatch(key -> String.valueOf(row.get(key[key.length - 1])).equals(String.valueOf(other.get(key[0]))))
                    && (owner == null || !whose.isEmpty() && whose.equals(String.valueOf(other.get(owner[owner.length - 1]))))) {
                related.add(other);
            }
        }
        return related;
    }

    /**
     * tally=name:resource.key[=field][&f=v]...: how many records of resource hold the record's field (its id by default)
     * in key, a field or list.field (a field of an item of their list), and v in each f ($f: the request's f).
     */
    private long tally(String spec, Map<String, ?> row) {
        String[] conditions = spec.split("&");
        String[] link = conditions[0].split("=", 2);
        int dot = link[0].indexOf('.');
        String value = String.valueOf(row.get(link.length > 1 ? link[1] : "id"));
        return store.getOrDefault(link[0].substring(0, dot), List.of()).stream()
                .filter(other -> holds(other, link[0].substring(dot + 1), value))
                .filter(other -> Arrays.stream(conditions).skip(1).map(condition -> condition.split("=", 2)).allMatch(pair ->
                        holds(other, pair[0], pair[1].startsWith("$") ? request.get(pair[1].substring(1)) : pair[1])))
                .count();
    }

    private static boolean holds(Map<?, ?> record, String key, String value) {
        int dot = key.indexOf('.');
        if (dot < 0) {
            return String.valueOf(value).equals(String.valueOf(record.get(key)));
        }
        return record.get(key.substring(0, dot)) instanceof List<?> items && items.stream()
                .anyMatch(item -> item instanceof Map<?, ?> fields && holds(fields, key.substring(dot + 1), value));
    }

    /**
     * mark=field:key@date/f=v:bands/...: when the updated record's f holds v, its field gets the code of the band that
     * its key field's time falls in, bands being code<bound<code<...<bound<code, each bound one of its time fields on
     * the day that its date field holds; a time equal to a bound stays in the band before it.
     */
    private static void mark(Route route, Map<String, Object> row) {
        if (!route.options.containsKey("mark")) {
            return;
        }
        String[] rules = route.options.get("mark").split("/");
        String[] head = rules[0].split("[:@]");
        String time = String.valueOf(row.get(head[1]));
        for (int i = 1; i < rules.length; i++) {
            String[] rule = rules[i].split("[=:]", 3);
            if (rule[1].equals(String.valueOf(row.get(rule[0])))) {
                String[] band = rule[2].split("<");
                int at = 0;
                while (at + 1 < band.length) {
                    String bound = row.get(head[2]) + " " + row.get(band[at + 1]);
                    if (time.substring(0, Math.min(bound.length(), time.length())).compareTo(bound) <= 0) {
                        break;
                    }
                    at += 2;
                }
                row.put(head[0], band[at]);
            }
        }
    }

    /** group=name:field: the records that share field become one, the first one's fields with the group's records under name. */
    private static List<Map<String, Object>> group(String spec, List<Map<String, Object>> records) {
        String[] pair = spec.split(":", 2);
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> record : records) {
            Map<String, Object> group = groups.computeIfAbsent(String.valueOf(record.get(pair[1])), key -> {
                Map<String, Object> first = new LinkedHashMap<>(record);
                first.put(pair[0], new ArrayList<Map<String, Object>>());
                return first;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> members = (List<Map<String, Object>>) group.get(pair[0]);
            members.add(record);
        }
        return new ArrayList<>(groups.values());
    }

    /** The page under the name nest= gives, beside the tally= counts, for which the request stands for the record. */
    private Map<String, Object> nest(Route route, Map<String, Object> page) {
        Map<String, Object> nested = new LinkedHashMap<>();
        nested.put(route.options.get("nest"), page);
        route.pairs("tally").forEach((name, spec) -> nested.put(name, tally(spec, request)));
        return nested;
    }

    /** pluck=field: the list holds that field of each record. */
    private static List<?> pluck(Route route, List<Map<String, Object>> records) {
        String field = route.options.get("pluck");
        return field == null ? records : records.stream().map(record -> record.get(field)).toList();
    }

    /**
     * add: each=key adds a record for each object of the JSON array that the request sends under key (its fields over
     * the request's); record=[name] makes obj the stored record (as {name: record} when a name is given) instead of its
     * id; then=row runs that row of the table next, on the request with the new record's id as new_id.
     */
    private Outcome added(Route route, List<Map<String, Object>> rows, Map<String, String> params) {
        Map<String, Object> row = null;
        for (Map<String, String> one : route.options.containsKey("each") ? each(route, params) : List.of(params)) {
            row = add(route, rows, one);
        }
        if (row != null && route.options.containsKey("then")) {
            Route then = routes.get(route.options.get("then"));
            Map<String, String> next = new LinkedHashMap<>(params);
            next.put("new_id", String.valueOf(row.get("id")));
            then.pairs("default").forEach(next::putIfAbsent);
            run(then, next, null);
        }
        String record = route.options.get("record");
        if (row == null || record == null) {
            return Outcome.ok(row == null ? null : row.get("id"));
        }
        return Outcome.ok(record.isEmpty() ? shape(route, row) : Map.of(record, shape(route, row)));
    }

    /**
     * How many found records hold each value of by=field[:n] (its first n characters) as {value: count}, values renamed
     * by as=, and under total= how many in all.
     */
    private static Map<String, Object> counts(Route route, List<Map<String, Object>> found) {
        String[] by = route.options.get("by").split(":");
        Map<String, Object> counts = new LinkedHashMap<>();
        found.forEach(row -> {
            String value = String.valueOf(row.get(by[0]));
            counts.merge(by.length > 1 ? value.substring(0, Math.min(Integer.parseInt(by[1]), value.length())) : value, 1, (a, b) -> (int) a + (int) b);
        });
        route.pairs("as").forEach((value, name) -> counts.put(name, counts.containsKey(value) ? counts.remove(value) : 0));
        if (route.options.containsKey("total")) {
            counts.put(route.options.get("total"), found.size());
        }
        return counts;
    }

    /** A row whose path is path?key serves the requests of path that carry key (one path, a page for each kind of id). */
    private Route variant(String path, Map<String, String> params, Route route) {
        for (Map.Entry<String, Route> row : routes.entrySet()) {
            if (row.getKey().startsWith(path + "?") && !params.getOrDefault(row.getKey().substring(path.length() + 1), "").isEmpty()) {
                return row.getValue();
            }
        }
        return route;
    }

    /**
     * has=key:list.field: the record's list holds an item whose field is the request's key. case=key.value:filters/...:
     * when the request's key has that value, the record passes one of the /-separated groups of &-joined filters
     * (key:field equal to the request's key, key!field different from it, field=value). An empty key filters nothing.
     */
    private static boolean passes(Route route, Map<String, Object> row, Map<String, String> params) {
        for (Map.Entry<String, String> has : route.pairs("has").entrySet()) {
            String value = params.getOrDefault(has.getKey(), "");
            String[] list = has.getValue().split("\\.");
            if (!value.isEmpty() && !(row.get(list[0]) instanceof List<?> items && items.stream()
                    .anyMatch(item -> item instanceof Map<?, ?> fields && value.equals(String.valueOf(fields.get(list[1])))))) {
                return false;
            }
        }
        for (Map.Entry<String, String> when : route.pairs("case").entrySet()) {
            String[] head = when.getKey().split("\\.", 2);
            if (head[1].equals(params.get(head[0])) && Arrays.stream(when.getValue().split("/"))
                    .noneMatch(group -> Arrays.stream(group.split("&")).allMatch(filter -> meets(filter, row, params)))) {
                return false;
            }
        }
        return true;
    }

    private static boolean meets(String filter, Map<String, Object> row, Map<String, String> params) {
        String[] parts = filter.split("[:!=]", 2);
        char kind = filter.charAt(parts[0].length());
        String held = String.valueOf(row.get(kind == '=' ? parts[0] : parts[1]));
        return kind == '=' ? parts[1].equals(held) : held.equals(params.get(parts[0])) == (kind == ':');
    }

    /**
     * The record that at=key:field names among the records found, with the fields near=field[:name],... of it and of the
     * records before and after it in their order (curr_, pre_, next_; "" past either end).
     */
    private static Outcome near(Route route, List<Map<String, Object>> found, Map<String, String> params) {
        Map.Entry<String, String> at = route.pairs("at").entrySet().iterator().next();
        int index = -1;
        for (int i = 0; i < found.size(); i++) {
            if (String.valueOf(found.get(i).get(at.getValue())).equals(params.get(at.getKey()))) {
                index = i;
            }
        }
        if (index < 0) {
            return Outcome.fail("数据不存在");
        }
        Map<String, Object> near = new LinkedHashMap<>();
        String[] sides = {"pre_", "curr_", "next_"};
        for (int side = 0; side < sides.length; side++) {
            String prefix = sides[side];
            int i = index + side - 1;
            route.pairs("near").forEach((field, name) -> near.put(prefix + name, i >= 0 && i < found.size() ? found.get(i).get(field) : ""));
        }
        return Outcome.ok(near);
    }

    /**
     * save (add when the request's key= field is empty, else update) writes the request's fields, with files= fields (a
     * comma list of file urls, or a JSON array of {path,...}) as file records {file_path, file_type (by the file's
     * name), ...}: these last here.
     */
    private Map<String, Object> save(Route route, Map<String, Object> row, Map<String, String> params) {
        for (String key : route.list("files")) {
            String value = params.getOrDefault(key, "").trim();
            List<Map<String, Object>> files = new ArrayList<>();
            if (value.startsWith("[")) {
                files = gson.fromJson(value, new TypeToken<List<Map<String, Object>>>() {}.getType());
            } else {
                for (String path : value.split(",")) {
                    if (!path.isEmpty()) {
                        files.add(new LinkedHashMap<>(Map.of("path", path)));
                    }
                }
            }
            for (Map<String, Object> file : files) {
                file.put("file_path", file.remove("path"));
                file.put("file_type", mime(String.valueOf(file.get("file_path"))));
            }
            row.put(key, files);
        }
        return row;
    }

    /** The MIME type of a file's name: the JDK's table, and the types of the recorders' .3gp and .amr that it lacks. */
    private static String mime(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : name.endsWith(".3gp") ? "video/3gpp" : name.endsWith(".amr") ? "audio/amr" : null;
    }

    /** The page template pages/<tpl>.html beside this class. */
    private static String page(Route route) {
        try (InputStream in = Backend.class.getResourceAsStream("pages/" + route.options.get("tpl") + ".html")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills a page: {{field}} is the record's field, HTML-escaped; {{#list}}...{{/list}} repeats for each record of that
     * list (its fields first, then the outer ones); {{^list}}...{{/list}} shows when the list is empty.
     */
    private static String render(String template, Map<String, Object> record) {
        StringBuilder out = new StringBuilder();
        Matcher section = SECTION.matcher(template);
        int last = 0;
        while (section.find()) {
            out.append(fill(template.substring(last, section.start()), record));
            List<?> items = record.get(section.group(2)) instanceof List<?> list ? list : List.of();
            if (section.group(1).equals("^")) {
                out.append(items.isEmpty() ? render(section.group(3), record) : "");
            }
            for (Object item : section.group(1).equals("#") ? items : List.of()) {
                Map<String, Object> inner = new LinkedHashMap<>(record);
                if (item instanceof Map<?, ?> fields) {
                    fields.forEach((key, value) -> inner.put(String.valueOf(key), value));
                }
                out.append(render(section.group(3), inner));
            }
            last = section.end();
        }
        return out.append(fill(template.substring(last), record)).toString();
    }

    private static String fill(String text, Map<String, Object> record) {
        return FIELD.matcher(text).replaceAll(field -> Matcher.quoteReplacement(String.valueOf(record.getOrDefault(field.group(1), ""))
                .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")));
    }

    /** The request's fields as the record names them (set=key:field, or key:field|field... for several), then labels=. */
    private Map<String, Object> fields(Route route, Map<String, String> params) {
        Map<String, String> set = route.pairs("set");
        Map<String, Object> fields = new LinkedHashMap<>();
        params.forEach((key, value) -> {
            if (!key.equals("_interface_name")) {
                for (String field : set.getOrDefault(key, key).split("\\|")) {
                    fields.put(field, value);
                }
            }
        });
        route.list("parse").forEach(key -> fields.computeIfPresent(key, (name, json) -> JSON.fromJson(String.valueOf(json), Object.class)));
        if (route.options.containsKey("keep")) {
            fields.keySet().retainAll(route.list("keep"));
        }
        return labels(route, fields);
    }

    /**
     * labels=field:codes=resource.key.name: the names of the resource's records whose key is each |-separated part of
     * the codes field, one after the other.
     */
    private Map<String, Object> labels(Route route, Map<String, Object> fields) {
        route.pairs("labels").forEach((field, link) -> {
            String[] parts = link.split("[=.]");
            if (fields.get(parts[0]) != null) {
                StringBuilder names = new StringBuilder();
                for (String code : String.valueOf(fields.get(parts[0])).split("\\|")) {
                    store.getOrDefault(parts[1], List.of()).stream().filter(other -> code.equals(String.valueOf(other.get(parts[2]))))
                            .forEach(other -> names.append(other.get(parts[3])));
                }
                fields.put(field, names.toString());
            }
        });
        return fields;
    }

    private Map<String, Object> add(Route route, List<Map<String, Object>> rows, Map<String, String> params) {
        Map<String, Object> row = fields(route, params);
        route.pairs("ids").forEach((field, prefix) -> {
            // ids=field:prefix numbers the day's records: prefix, today yyyyMMdd, then three digits
            String head = prefix.equals(field) ? "" : prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
            long next = rows.stream().map(other -> String.valueOf(other.get(field))).filter(value -> value.startsWith(head))
                    .map(value -> value.substring(head.length())).filter(value -> value.matches("\\d+")).mapToLong(Long::parseLong).max().orElse(0) + 1;
            row.put(field, head.isEmpty() ? String.valueOf(next) : head + String.format("%03d", next));
        });
        route.pairs("mime").forEach((field, from) -> row.put(field,
                Objects.requireNonNullElse(mime(String.valueOf(row.get(from))), "application/octet-stream")));
        return insert(rows, row, route.options.getOrDefault("time", "create_date"));
    }

    /** Stores the record with the next id and, when it has none, the time now in its time field. */
    private static Map<String, Object> insert(List<Map<String, Object>> rows, Map<String, Object> row, String time) {
        long id = 0;
        for (Map<String, Object> other : rows) {
            String value = String.valueOf(other.get("id"));
            id = Math.max(id, value.matches("\\d+") ? Long.parseLong(value) : 0);
        }
        row.put("id", String.valueOf(id + 1));
        row.putIfAbsent(time, LocalDateTime.now().format(TIME));
        rows.add(row);
        return row;
    }

    /** order=field,-field,... sorts the records (a group's entries too) by those fields, numbers as numbers; a leading - from the largest. */
    private static void sort(Route route, List<Map<String, Object>> rows) {
        Comparator<Map<String, Object>> order = null;
        for (String field : route.list("order")) {
            String name = field.replaceFirst("^-", "");
            Comparator<Map<String, Object>> by = Comparator.comparing(row -> String.valueOf(row.getOrDefault(name, "")), (a, b) ->
                    a.matches("-?\\d+(\\.\\d+)?") && b.matches("-?\\d+(\\.\\d+)?") ? Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b));
            by = field.startsWith("-") ? by.reversed() : by;
            order = order == null ? by : order.thenComparing(by);
        }
        if (order != null) {
            rows.sort(order);
        }
    }

    /**
     * The records found in groups, by= field's value (without by= one group of them all, answered as an object). A group
     * is its first record's fields with count and list (its records), per=field:pattern (how many of them hold each
     * value of field, named by pattern with * for the value), sum=field,... (those fields' totals), first=name (its first
     * record) and, with split=field, names=value:name,... (the list of them whose field holds value; a name a.b puts it
     * under b of an object a); then shaped as a record. nest=name answers {count: records found, the sum= totals, name: groups}.
     */
    private Object group(Route route, List<Map<String, Object>> found) {
        String by = route.options.get("by");
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        if (by == null) {
            groups.put("", found);
        } else {
            found.forEach(row -> groups.computeIfAbsent(String.valueOf(row.get(by)), key -> new ArrayList<>()).add(row));
        }
        List<Map<String, Object>> entries = new ArrayList<>();
        groups.values().forEach(records -> {
            Map<String, Object> entry = new LinkedHashMap<>(records.isEmpty() ? Map.of() : records.get(0));
            entry.put("count", records.size());
            entry.put("list", records);
            route.pairs("per").forEach((field, pattern) -> records.forEach(row ->
                    entry.merge(pattern.replace("*", String.valueOf(row.get(field))), 1, (a, b) -> (Integer) a + (Integer) b)));
            entry.putAll(sums(route, records));
            if (route.options.containsKey("first") && !records.isEmpty()) {
                entry.put(route.options.get("first"), records.get(0));
            }
            route.pairs("names").forEach((value, name) -> {
                List<Map<String, Object>> part = records.stream()
                        .filter(row -> value.equals(String.valueOf(row.get(route.options.get("split"))))).toList();
                String[] path = name.split("\\.", 2);
                entry.put(path[0], path.length > 1 ? Map.of(path[1], part) : part);
            });
            entries.add(shape(route, entry));
        });
        sort(route, entries);
        if (by == null) {
            return entries.get(0);
        }
        if (!route.options.containsKey("nest")) {
            return entries;
        }
        Map<String, Object> nested = new LinkedHashMap<>(sums(route, found));
        nested.put("count", found.size());
        nested.put(route.options.get("nest"), entries);
        return nested;
    }

    /** Each sum= field's total over the records. */
    private static Map<String, Object> sums(Route route, List<Map<String, Object>> records) {
        Map<String, Object> sums = new LinkedHashMap<>();
        for (String field : route.list("sum")) {
            double sum = records.stream().mapToDouble(row -> Double.parseDouble(String.valueOf(row.get(field)))).sum();
            sums.put(field, sum == Math.rint(sum) ? (Object) (long) sum : sum);
        }
        return sums;
    }

    /** Stores one record for each element of the JSON array that the request sends under each=key; obj = the stored records. */
    private List<Map<String, Object>> batch(Route route, List<Map<String, Object>> rows, Map<String, String> params) {
        List<Map<String, Object>> added = new ArrayList<>();
        each(route, params).forEach(one -> added.add(add(route, rows, one)));
        return added;
    }

    /** A request for each object of the JSON array that the request sends under each=key: its fields over the request's others. */
    private List<Map<String, String>> each(Route route, Map<String, String> params) {
        List<Map<String, String>> requests = new ArrayList<>();
        String each = route.options.get("each");
        JsonArray items = gson.fromJson(params.getOrDefault(each, ""), JsonArray.class);
        for (JsonElement item : items == null ? new JsonArray() : items) {
            Map<String, String> one = new LinkedHashMap<>(params);
            one.remove(each);
            item.getAsJsonObject().entrySet().forEach(field -> one.put(field.getKey(),
                    field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString()));
            requests.add(one);
        }
        return requests;
    }

    /**
     * bundle=list:key=field[:length]: the records found (as the reply names them) in groups of the same field, its first
     * length characters; each group is {key: that text, list: its records}, in the order of their first records.
     */
    private List<Map<String, Object>> bundle(Route route, List<Map<String, Object>> found) {
        String[] spec = route.options.get("bundle").split("[:=]");
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> row : found) {
            String value = String.valueOf(row.get(spec[2]));
            String key = spec.length > 3 ? value.substring(0, Math.min(Integer.parseInt(spec[3]), value.length())) : value;
            Map<String, Object> group = groups.computeIfAbsent(key, text -> new LinkedHashMap<>(Map.of(spec[1], text, spec[0], new ArrayList<>())));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) group.get(spec[0]);
            list.add(shape(route, row));
        }
        return new ArrayList<>(groups.values());
    }

    /** sole=field:scope: when the written record's field is 1, the other records of its scope get 0. */
    private static void sole(Route route, List<Map<String, Object>> rows, Map<String, Object> row) {
        route.pairs("sole").forEach((field, scope) -> {
            if ("1".equals(String.valueOf(row.get(field)))) {
                rows.stream().filter(other -> other != row && String.valueOf(row.get(scope)).equals(String.valueOf(other.get(scope))))
                        .forEach(other -> other.put(field, 0));
            }
        });
    }

    /**
     * Adds the request as a record that costs price=resource.key:field (the field of the record whose id the request's
     * key holds) times the request's times= count, paid through a new record of ledger=resource.key:field:time (the
     * owner's records, the request's key naming the owner; minus the cost in field, the time in time, with entry=
     * fields); refused when the owner's records sum to less than the cost.
     */
    private Outcome spend(Route route, List<Map<String, Object>> rows, Map<String, String> params) {
        String[] price = route.options.get("price").split("[.:]");
        String[] ledger = route.options.get("ledger").split("[.:]");
        Map<String, Object> item = store.getOrDefault(price[0], List.of()).stream()
                .filter(row -> String.valueOf(row.get("id")).equals(params.get(price[1]))).findFirst().orElse(null);
        String owner = params.getOrDefault(ledger[1], "");
        if (item == null || owner.isEmpty()) {
            return Outcome.fail("数据不存在");
        }
        double cost = Double.parseDouble(String.valueOf(item.get(price[2]))) * number(params, 1, route.options.get("times"));
        List<Map<String, Object>> entries = store.computeIfAbsent(ledger[0], resource -> new ArrayList<>());
        double total = 0;
        for (Map<String, Object> entry : entries) {
            if (owner.equals(String.valueOf(entry.get(ledger[1])))) {
                total += Double.parseDouble(String.valueOf(entry.get(ledger[2])));
            }
        }
        if (total < cost) {
            return Outcome.fail("积分不足");
        }
        Map<String, Object> record = add(route, rows, params);
        Map<String, Object> entry = new LinkedHashMap<>(route.pairs("entry"));
        entry.put(ledger[1], owner);
        entry.put(ledger[2], cost == Math.rint(cost) ? String.valueOf((long) -cost) : String.valueOf(-cost));
        entry.put(ledger[3], record.get(route.options.getOrDefault("time", "create_date")));
        insert(entries, entry, ledger[3]);
        return Outcome.ok(record.get("id"));
    }

    /** The newest release that the where filters leave: success=false with its url when the request's version is older. */
    private static Outcome version(List<Map<String, Object>> found, Map<String, String> params) {
        Map<String, Object> newest = found.stream()
                .max(Comparator.comparing(row -> String.valueOf(row.get("version")), Backend::compareVersions)).orElse(null);
        if (newest != null && compareVersions(String.valueOf(newest.get("version")), params.getOrDefault("version", "0")) > 0) {
            return new Outcome(false, "发现新版本" + newest.get("version"), newest.get("url"), 200);
        }
        return new Outcome(true, "已是最新版本", "", 200);
    }

    static int compareVersions(String left, String right) {
        String[] a = left.split("\\.");
        String[] b = right.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && a[i].matches("\\d+") ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && b[i].matches("\\d+") ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    /** An upload token as the storage service signs it: access key, HMAC-SHA1 of the encoded put policy, the policy. */
    private Outcome uptoken(List<Map<String, Object>> found, Map<String, String> params) {
        if (found.isEmpty()) {
            return Outcome.fail("没有存储空间");
        }
        Map<String, Object> bucket = found.get(0);
        long deadline = System.currentTimeMillis() / 1000 + number(params, 3600, "expires");
        String policy = Base64.getUrlEncoder().encodeToString(
                gson.toJson(Map.of("scope", bucket.get("bucket"), "deadline", deadline)).getBytes(StandardCharsets.UTF_8));
        String token = bucket.get("access_key") + ":" + sign(String.valueOf(bucket.get("secret_key")), policy) + ":" + policy;
        return Outcome.ok(Map.of("uptoken", token));
    }

    private static String sign(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The upload hosts of the bucket that the query's ak and bucket name, in the shape the upload SDK reads. */
    private static Outcome zone(List<Map<String, Object>> found) {
        if (found.isEmpty()) {
            return Outcome.refuse(404, "no such bucket");
        }
        Map<String, Object> hosts = Map.of("main", List.of(found.get(0).get("up_host")));
        return Outcome.ok(Map.of("ttl", 86400, "up", Map.of("acc", hosts, "src", hosts, "old_acc", hosts, "old_src", hosts)));
    }

    /** The storage's form upload: checks the token's signature, deadline and scope and the crc32, then keeps the file under its key. */
    private Outcome upload(Route route, List<Map<String, Object>> rows, Map<String, String> params, byte[] file) {
        String[] token = params.getOrDefault("token", "").split(":");
        if (file == null || token.length != 3) {
            return Outcome.refuse(400, "no file or no token");
        }
        Map<String, Object> bucket = store.getOrDefault(route.options.get("bucket"), List.of()).stream()
                .filter(row -> token[0].equals(row.get("access_key"))).findFirst().orElse(null);
        if (bucket == null || !sign(String.valueOf(bucket.get("secret_key")), token[2]).equals(token[1])) {
            return Outcome.refuse(401, "bad token");
        }
        Map<String, Object> policy = gson.fromJson(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() {}.getType());
        if (((Number) policy.get("deadline")).longValue() < System.currentTimeMillis() / 1000) {
            return Outcome.refuse(401, "expired token");
        }
        CRC32 crc = new CRC32();
        crc.update(file);
        if (params.containsKey("crc32") && !params.get("crc32").equals(String.valueOf(crc.getValue()))) {
            return Outcome.refuse(406, "crc32 not match");
        }
        String hash = etag(file);
        String key = params.getOrDefault("key", hash);
        String scope = String.valueOf(policy.get("scope"));
        if (!scope.equals(bucket.get("bucket")) && !scope.equals(bucket.get("bucket") + ":" + key)) {
            return Outcome.refuse(403, "key doesn't match with scope");
        }
        files.put(key, file);
        Map<String, String> record = new LinkedHashMap<>();
        record.put("key", key);
        record.put("hash", hash);
        record.put("fsize", String.valueOf(file.length));
        record.put("bucket", String.valueOf(bucket.get("bucket")));
        add(route, rows, record);
        return Outcome.ok(Map.of("key", key, "hash", hash));
    }

    /** The content hash the storage names a file by: 0x16 and the SHA-1 of the content (one block; larger files hash the same way here). */
    private static String etag(byte[] file) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] tagged = new byte[sha1.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** msg {msg:{success,message,obj}}, bare {success,message,obj}, crm (bare + data,int_val), result (ResultModel), raw (obj itself, {error} on refusal), html (sent as a page by handle); extras= adds top-level keys from the seed's context. */
    private Object envelope(Route route, Outcome outcome) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("success", outcome.success());
        msg.put("message", outcome.message());
        msg.put("obj", outcome.obj());
        Map<String, Object> reply = new LinkedHashMap<>();
        switch (route.envelope) {
            case "raw":
                return outcome.status() == 200 ? outcome.obj() : Map.of("error", outcome.message());
            case "msg":
                reply.put("msg", msg);
                break;
            case "result":
                reply.put("success", outcome.success());
                reply.put("msg", msg);
                reply.put("message", outcome.message());
                break;
            case "crm":
                reply.putAll(msg);
                reply.put("data", null);
                reply.put("int_val", outcome.obj() instanceof List<?> list ? list.size() : 0);
                break;
            default:
                reply.putAll(msg);
        }
        route.list("extras").forEach(key -> reply.put(key, context.get(key)));
        return reply;
    }

    private static void decodeForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (!parts[0].isEmpty()) {
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
    }

    /** The text parts go to params; the part with a filename is returned. */
    private static byte[] multipart(byte[] body, String type, Map<String, String> params) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] file = null;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (head.contains("filename=")) {
                file = value;
            } else if (name.find()) {
                params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static void send(HttpExchange exchange, int status, String type, String json) throws IOException {
        send(exchange, status, type, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        // the front relays one request a connection and then closes it, so no client keeps it for the next request
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
        exchange.getResponseBody().write(content);
    }
}
