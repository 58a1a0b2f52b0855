package examples;

import com.aldano.library.util.GsonUtils;

import org.junit.Test;

import java.util.List;

/** The util example of EXAMPLE-util.md: a JSON array read into a typed list. */
public class UtilExample {

    static class Book {
        int id;
        String name;
    }

    @Test
    public void run() {
        String json = "[{\"id\":1,\"name\":\"First\"},{\"id\":2,\"name\":\"Second\"}]";
        List<Book> books = GsonUtils.jsonToArrayList(json, Book.class);
        for (Book book : books) {
            System.out.println(book.id + " " + book.name);
        }
    }
}
