// Stand-in for the B4X library DateUtils (b4a.example.dateutils), written from this app's callers; not the original library.
// The app only declares never-assigned module-reference fields of this type, so the class has no members.
package b4a.example;

public class dateutils {
}
