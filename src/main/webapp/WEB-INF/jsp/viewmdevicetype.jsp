<html><head><title>Mobile device types</title></head><body>
<%@ include file="header.jspf" %>
<h2>Mobile device types</h2>
<p><a href="addmdevicetype.html">Add</a></p>
<table border="1">
<tr><th>Name</th><th></th></tr>
<c:forEach items="${mdevicetypeList}" var="r" begin="${begin}" end="${end}">
<tr><td><c:out value="${r.mobiledevicetypename}"/></td><td><a href="editmdevicetype.html?mdid=${r.mobiledevicetypeid}">Edit</a> <a href="deletemdevicetype.html?mdid=${r.mobiledevicetypeid}">Delete</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
